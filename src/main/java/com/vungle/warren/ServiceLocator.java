/*
 * Builds and caches shared SDK objects from a table of factories keyed by base type. getInstance
 * creates one process-wide locator around the application context, and its constructor only
 * registers the factories. Objects are built lazily when get asks for a type, which resolve maps
 * to the registered key that the type is assignable to. Factories call resolve for their own
 * dependencies, so one request can build a whole graph. Singleton results are cached until reset
 * discards the locator, and calls through get hold the locator's lock while the factories recurse.
 */
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.api.ApiTokenProvider;
import com.vungle.warren.downloader.DownloadCacheKey;
import com.vungle.warren.downloader.DownloadCacheManager;
import com.vungle.warren.downloader.DownloadManager;
import com.vungle.warren.downloader.DownloadRequestQueue;
import com.vungle.warren.downloader.DownloaderImpl;
import com.vungle.warren.persistence.AdDao;
import com.vungle.warren.persistence.AdDaoImpl;
import com.vungle.warren.persistence.ConfigDao;
import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.tasks.JobConfigs;
import com.vungle.warren.tasks.JobRepository;
import com.vungle.warren.tasks.JobRepositoryImpl;
import com.vungle.warren.tasks.JobScheduler;
import com.vungle.warren.tasks.runner.JobRunnerFactory;
import com.vungle.warren.utility.AppUtilities;
import com.vungle.warren.utility.AppUtilitiesImpl;
import com.vungle.warren.utility.ContextUtils;
import com.vungle.warren.utility.JsonParser;
import com.vungle.warren.utility.JsonParserImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A rudimentary dependency injection container.
 *
 * Instances created by singleton factories are cached; other dependencies are recreated on
 * each request.
 */
class ServiceLocator {


    private static ServiceLocator instance;

    /**
     * Asks Vungle about initialization and valid placements at each call, so the answers reflect
     * its state at that moment rather than at locator creation.
     */
    static final PlacementChecker placementChecker = new PlacementChecker() {

        @Override
        public boolean isInitialized() {
            return Vungle.isInitialized();
        }

        @Override
        public Collection<String> getValidPlacements() {
            return Vungle.getValidPlacements();
        }
    };
    /**
     * Forwards every reconfigure request to Vungle.reConfigure().
     */
    static final JobConfigs.ReconfigureHook reconfigureHook = new JobConfigs.ReconfigureHook() {
        @Override
        public void onReconfigure() {
            Vungle.reConfigure();
        }
    };

    final Context appContext;
    /**
     * Keyed by the type that callers ask for, and filled once in the constructor.
     */
    private Map<Class, Factory> factories = new HashMap<>();
    /**
     * Holds only results of singleton factories, keyed the same way as factories.
     */
    private Map<Class, Object> instances = new HashMap<>();

    private ServiceLocator(Context appContext) {
        this.appContext = appContext.getApplicationContext();
        registerFactories();
    }

    /**
     * Returns the shared locator, creating it on first use.
     *
     * The application context is kept to prevent memory leaks.
     *
     * @param appContext some context from which the application context can be derived
     */
    synchronized static ServiceLocator getInstance(Context appContext) {
        // Later calls return the existing locator and ignore their context argument until reset is
        // called.
        if (instance == null) {
            instance = new ServiceLocator(appContext);
        }
        return instance;
    }

    synchronized static void reset() {
        // Drops only the static reference, so the next getInstance builds a new locator with empty
        // caches and therefore new singletons; objects already handed out are not touched.
        instance = null;
    }

    /**
     * Get an instance for the specified type, this will return the same instance for singleton
     * factories unless it is cleared via the {@link #reset()} method.
     *
     * Note the defensive synchronicity
     */
    synchronized <T> T get(Class<T> clazz) {
        return resolve(clazz);
    }

    /**
     * Given a requested class type, an instance cache is checked, instantiating using the appropriate
     * factory if the instance isn't present in the map. The new instance is cached only if the
     * factory returns true for {@link Factory#isSingleton()}.
     *
     * Some factories use this method to construct their dependencies.
     *
     * @param clazz The client's requested class type
     * @param <T>   The type of the instance to instantiate/retrieve
     * @return Returns an instance of the given type
     */
    @SuppressWarnings("unchecked")
    final <T> T resolve(Class<T> clazz) {
        // This method is not synchronized itself: callers go through get, which holds the lock
        // while nested factory calls re-enter here. A cycle among factories would recurse without
        // end, because an instance is cached only after create returns.
        Class registeredClass = findRegisteredClass(clazz);

        T instance = (T) instances.get(registeredClass);
        if (instance == null) {
            Factory<T> factory = factories.get(registeredClass);
            if (factory == null) {
                throw new IllegalArgumentException("Unknown class");
            } else {
                instance = factory.create();
                // Example: the JobRepository factory resolves VungleApiClient twice; the first
                // call creates and caches it, and the second returns the same object.
                if (factory.isSingleton()) {
                    instances.put(registeredClass, instance);
                }
            }
        }

        return instance;
    }

    /**
     * Locate a factory type that represents the type trying to be constructed, even if it is an
     * inheritor type
     */
    private Class findRegisteredClass(Class requestedClass) {
        // HashMap key order is unspecified, so a requested type must be assignable to only one key
        // for the match to be predictable.
        for (Class<?> factoryClass : factories.keySet()) {
            if (factoryClass.isAssignableFrom(requestedClass)) {
                return factoryClass;
            }
        }

        // Reached when no key is a supertype of the requested class; get and resolve pass this
        // exception on to the caller.
        throw new IllegalArgumentException("Unknown dependency for " + requestedClass);
    }

    private void registerFactories() {


        // Each factory below is an inner class, so create can call resolve and read appContext;
        // all of them are singletons except the AdPresenter factory.
        factories.put(JobRepository.class, new Factory<JobRepository>() {
            @Override
            JobRepository create() {
                return new JobRepositoryImpl(
                        resolve(DatabaseHelper.class),
                        resolve(AdDao.class),
                        resolve(VungleApiClient.class),
                        new ApiTokenProvider(resolve(VungleApiClient.class)),
                        reconfigureHook,
                        resolve(AdManager.class),
                        placementChecker);
            }
        });

        // Builds the scheduler on the job executor from AppUtilities, so due jobs are submitted
        // there rather than run on the caller's thread.
        factories.put(JobScheduler.class, new Factory<JobScheduler>() {
            @Override
            JobScheduler create() {
                return new DelayedJobScheduler(resolve(JobRepository.class),
                        resolve(AppUtilities.class).getJobExecutor(),
                        new JobRunnerFactory(),
                        ContextUtils.getInstance(appContext));
            }
        });

        factories.put(AdManager.class, new Factory<AdManager>() {
            @Override
            AdManager create() {
                return new AdManager(resolve(AppUtilities.class),
                        resolve(DatabaseHelper.class),
                        resolve(VungleApiClient.class),
                        resolve(ConfigDao.class),
                        resolve(DownloadManager.class),
                        resolve(Logger.class),
                        resolve(PlacementChecker.class),
                        resolve(CacheManager.class),
                        resolve(AdPolicy.class));

            }
        });

        // The concurrency limit is fixed here, and downloads use the IO executor from the shared
        // AppUtilities.
        factories.put(DownloadManager.class, new Factory<DownloadManager>() {
            @Override
            DownloadManager create() {
                return new DownloaderImpl(resolve(DownloadRequestQueue.class),
                        DownloaderImpl.DEFAULT_POLICY,
                        4 /*concurrent requests*/,
                        ContextUtils.getInstance(appContext),
                        resolve(AppUtilities.class).getIoExecutor());
            }
        });

        factories.put(VungleApiClient.class, new Factory<VungleApiClient>() {
            @Override
            VungleApiClient create() {
                return new VungleApiClient(appContext,
                        resolve(ConfigDao.class),
                        resolve(DatabaseHelper.class)
                );
            }
        });

        // Resolving AdDao here also builds ConfigDao first, since the AdDao factory needs it.
        factories.put(DatabaseHelper.class, new Factory<DatabaseHelper>() {
            @Override
            DatabaseHelper create() {
                AppUtilities appUtilities = resolve(AppUtilities.class);
                return new DatabaseHelper(appContext, resolve(AdDao.class), appUtilities.getDatabaseExecutor(), appUtilities.getIoExecutor());
            }
        });

        factories.put(AdDao.class, new Factory<AdDao>() {
            @Override
            AdDao create() {
                return new AdDaoImpl(resolve(ConfigDao.class));
            }
        });

        factories.put(ConfigDao.class, new Factory<ConfigDao>() {
            @Override
            ConfigDao create() {
               return new ConfigDao(appContext);
            }
        });

        factories.put(AppUtilities.class, new Factory<AppUtilities>() {
            @Override
            AppUtilities create() {
                return new AppUtilitiesImpl();
            }
        });

        factories.put(Logger.class, new Factory<Logger>() {
            @Override
            Logger create() {
                return new Logger();
            }
        });

        // Returns the static placementChecker, so the cached singleton and the static field are
        // the same object.
        factories.put(PlacementChecker.class, new Factory<PlacementChecker>() {
            @Override
            PlacementChecker create() {
                return placementChecker;
            }
        });

        // Not cached: every get(AdPresenter.class) builds a new AdPresenterImpl, though the
        // manager, database helper, client, scheduler and logger it receives are the shared
        // singletons.
        factories.put(AdPresenter.class, new Factory<AdPresenter>() {
            @Override
            AdPresenter create() {
                return new AdPresenterImpl(resolve(AdManager.class),
                        resolve(PlacementChecker.class),
                        resolve(DatabaseHelper.class),
                        resolve(VungleApiClient.class),
                        resolve(JobScheduler.class),
                        resolve(Logger.class));
            }

            @Override
            boolean isSingleton() {
                return false;
            }

        });

        factories.put(DownloadRequestQueue.class, new Factory<DownloadRequestQueue>() {
            @Override
            DownloadRequestQueue create() {
                ConfigDao configDao = resolve(ConfigDao.class);
                // One ConfigDao instance backs the manager, the key and the policy; the last
                // argument is TimeUnit.DAYS.toMillis(90) = 7,776,000,000 ms.
                return new DownloadCacheManager(configDao,
                        new DownloadCacheKey(configDao, "clever_cache"),
                        new LruCachePolicy(configDao, resolve(Logger.class), 0.1f),
                        TimeUnit.DAYS.toMillis(90));
            }
        });

        factories.put(CacheManager.class, new Factory<CacheManager>() {
            @Override
            CacheManager create() {
                return new CacheManager(resolve(DatabaseHelper.class), ContextUtils.getInstance(appContext));
            }
        });

        factories.put(JsonParser.class, new Factory<JsonParser>() {
            @Override
            JsonParser create() {
                return new JsonParserImpl();
            }
        });

        factories.put(AdPolicy.class, new Factory<AdPolicy>() {

            @Override
            AdPolicy create() {
                return new AdPolicy();
            }
        });
    }

    /**
     * Subclasses override isSingleton to return false when each request needs a fresh object; the
     * default of true makes resolve cache the first result.
     */
    abstract class Factory<T> {
        abstract T create();
        boolean isSingleton() {
            return true;
        }
    }
}
