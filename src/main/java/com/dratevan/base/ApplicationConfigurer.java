/*
 * Wires the application's dependencies by hand with Dagger's helpers. The builder requires a
 * TrackerModule and supplies a default FontModule. configure then gives the application an
 * IntentLauncher right away and a FontManager that is created only when first used.
 */
package com.dratevan.base;

import com.dratevan.base.analytics.TrackerFactory;
import com.dratevan.base.analytics.TrackerModule;
import com.dratevan.base.listeners.IntentLauncher;
import com.dratevan.base.text.FontManager;
import com.dratevan.base.text.FontManagerFactory;
import com.dratevan.base.text.FontModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class ApplicationConfigurer implements CrashReportingApplication.Configurer {

    private Provider<IntentLauncher> trackerProvider;
    private Provider<FontManager> textProvider;

    private ApplicationConfigurer(TrackerModule appModule,
                                  FontModule textModule) {
        init(appModule, textModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void init(TrackerModule appModule, FontModule textModule) {
        // DoubleCheck.provider caches the first value, so every get on these providers returns the
        // same IntentLauncher or FontManager.
        this.trackerProvider = DoubleCheck.provider(TrackerFactory.create(appModule));
        this.textProvider = DoubleCheck.provider(FontManagerFactory.create(textModule));
    }

    @Override
    public void configure(CrashReportingApplication application) {
        inject(application);
    }

    private CrashReportingApplication inject(CrashReportingApplication application) {
        // The IntentLauncher is created now, while the FontManager goes in as a Lazy and is built
        // only on first access.
        ListenerBinder.setTracker(application, trackerProvider.get());
        ProgressListenerBinder.bindFontManager(application, DoubleCheck.lazy(textProvider));
        return application;
    }

    static final class Builder {
        private TrackerModule appModule;
        private FontModule textModule;

        private Builder() {
        }

        public Builder setAppModule(TrackerModule appModule) {
            // Dagger's checkNotNull throws NullPointerException at once, so a null module fails
            // here rather than in build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public CrashReportingApplication.Configurer build() {
            // Throws IllegalStateException when setAppModule was never called.
            Preconditions.checkBuilderRequirement(appModule, TrackerModule.class);
            // No setter assigns textModule, so build always creates this default FontModule.
            if (textModule == null) {
                this.textModule = new FontModule();
            }
            return new ApplicationConfigurer(appModule, textModule);
        }
    }

}
