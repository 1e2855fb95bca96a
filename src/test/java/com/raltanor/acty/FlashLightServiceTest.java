/*
 * Checks the torch service under Robolectric in two cases. In the first, a started service opens
 * the camera, sets torch flash mode and starts the preview, and destroying the service releases
 * the camera. In the second, a shadow makes Camera.open throw, as when the camera is held
 * elsewhere, and the service must stop itself and toast "No Light".
 */
package com.raltanor.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FlashLightServiceTest {

    @Test
    public void torchStaysOnUntilTheServiceStops() {
        ServiceController<FlashLightService> controller =
                Robolectric.buildService(FlashLightService.class).create().startCommand(0, 1);
        // The camera is read from the service's private field named "camera" by reflection, so
        // renaming that field breaks this test.
        Camera camera = ReflectionHelpers.getField(controller.get(), "camera");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());

        controller.destroy();
        assertTrue(shadowOf(camera).isReleased());
    }

    /** A camera that another app holds. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        /**
         * With the Config below, this static method replaces Camera.open for that one test, so
         * every open attempt fails.
         */
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void busyCameraStopsTheServiceWithNoLight() {
        ServiceController<FlashLightService> controller =
                Robolectric.buildService(FlashLightService.class).create().startCommand(0, 1);
        // The service ends itself through stopSelf rather than waiting for a caller to stop it.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertEquals("No Light", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }
}
