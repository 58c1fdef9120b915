/*
 * Checks that LaunchNotice shows a toast only from the third call on, chooses its text by the
 * default locale's country, and decodes Base64 text.
 */
package com.selnedor;

import static org.junit.Assert.*;

import android.content.Context;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchNoticeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Clearing the "check" preferences restarts the launch count, so the third call is the first
     * to toast and its text is returned.
     */
    private String thirdLaunchText(Locale locale) {
        Locale.setDefault(locale);
        context.getSharedPreferences("check", Context.MODE_PRIVATE).edit().clear().commit();
        ShadowToast.reset();
        for (int i = 0; i < 3; i++) LaunchNotice.showNotice(context);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsToastFromThirdLaunchOn() {
        LaunchNotice.showNotice(context);
        LaunchNotice.showNotice(context);
        // The first two launches stay silent, and each later launch adds one toast.
        assertEquals(0, ShadowToast.shownToastCount());
        LaunchNotice.showNotice(context);
        assertEquals(1, ShadowToast.shownToastCount());
        LaunchNotice.showNotice(context);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void textDependsOnRegion() {
        String ru = thirdLaunchText(new Locale("ru", "RU"));
        // Lowercase "ua" still matches because Locale upper-cases countries, and plain "ru"
        // differs, so the country decides the text.
        assertEquals(ru, thirdLaunchText(new Locale("uk", "ua")));
        assertNotEquals(ru, thirdLaunchText(Locale.US));
        assertNotEquals(ru, thirdLaunchText(new Locale("ru")));
    }

    @Test
    public void decodeTextDecodesBase64() {
        assertEquals("launch", LaunchNotice.decodeText("bGF1bmNo"));
        // Five characters is not a valid Base64 length, so decoding must throw.
        assertThrows(IllegalArgumentException.class, () -> LaunchNotice.decodeText("bGF1b"));
    }
}
