package com.vungle.warren;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vungle.warren.downloader.DownloadManager;
import com.vungle.warren.downloader.DownloadRequestQueue;
import com.vungle.warren.persistence.AdDao;
import com.vungle.warren.persistence.AdDaoImpl;
import com.vungle.warren.persistence.ConfigDao;
import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.tasks.JobRepository;
import com.vungle.warren.tasks.JobScheduler;
import com.vungle.warren.utility.AppUtilities;
import com.vungle.warren.utility.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {
    @After
    public void tearDown() {
        // The locator is a process singleton; reset keeps one test's services out of the next.
        ServiceLocator.reset();
    }

    @Test
    public void resolvesEachServiceOncePerSingletonAndANewPresenterEachTime() {
        ServiceLocator locator = ServiceLocator.getInstance(RuntimeEnvironment.getApplication());
        // A second getInstance gives the same locator.
        assertSame(locator, ServiceLocator.getInstance(RuntimeEnvironment.getApplication()));
        Class<?>[] singletons = {JobRepository.class, JobScheduler.class, AdManager.class, DownloadManager.class,
                VungleApiClient.class, DatabaseHelper.class, AdDao.class, ConfigDao.class, AppUtilities.class,
                Logger.class, PlacementChecker.class, DownloadRequestQueue.class, CacheManager.class,
                JsonParser.class, AdPolicy.class};
        for (Class<?> type : singletons) {
            // Each singleton is an instance of its type and the same object on every get.
            Object service = locator.get(type);
            assertTrue(type.getName(), type.isInstance(service));
            assertSame(service, locator.get(type));
        }
        // JobScheduler is served by DelayedJobScheduler.
        assertTrue(locator.get(JobScheduler.class) instanceof DelayedJobScheduler);
        // AdPresenter gets a new instance per call.
        assertNotSame(locator.get(AdPresenter.class), locator.get(AdPresenter.class));
        // a subtype is served by the factory of its registered type
        assertSame(locator.get(AdDao.class), locator.get(AdDaoImpl.class));
    }

    @Test
    public void anUnregisteredTypeIsRefused() {
        try {
            // String has no factory; get must throw IllegalArgumentException.
            ServiceLocator.getInstance(RuntimeEnvironment.getApplication()).get(String.class);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
