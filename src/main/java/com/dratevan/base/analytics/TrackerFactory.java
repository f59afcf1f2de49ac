/*
 * Supplies the tracker through Dagger's Factory interface. Both get and provideTracker delegate to
 * the static provideTrackerInstance, which asks the module for a tracker and throws with the given
 * message if createTracker returns null.
 */
package com.dratevan.base.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dratevan.base.listeners.IntentLauncher;

public final class TrackerFactory implements Factory {
  private final TrackerModule module;

  @Override
  public Object get() {
    return provideTracker();
  }

  public TrackerFactory(TrackerModule module) {
    this.module = module;
  }

  public IntentLauncher provideTracker() {
    return provideTrackerInstance(module);
  }

  public static TrackerFactory create(TrackerModule module) {
    return new TrackerFactory(module);
  }

  public static IntentLauncher provideTrackerInstance(TrackerModule module) {
    return Preconditions.checkNotNull(module.createTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
