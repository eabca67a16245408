/*
 * Checks the ToolUtils money, date and phone helpers against fixed inputs. It also follows a
 * bitmap saved by UtilsImageProcess through the upload helper to the local shop server, which
 * keeps uploaded files under target/uploads.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.util.Base64;

import com.torledor.OnTheWayShop.dto.QNYDto;
import com.torledor.OnTheWayShop.utils.QiNiuUploadImage;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.utils.UtilsImageProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ToolUtilsTest {

    @Test
    public void moneyShowsTwoDecimalsAndRatesAreWorkedOutExactly() {
        assertEquals("12.50", ToolUtils.formatDecimal("12.5"));
        // 0.125 becomes 0.13, so the two-decimal format rounds halves up; an empty string gives
        // 0.00.
        assertEquals("0.13", ToolUtils.formatDecimal("0.125"));
        assertEquals("0.00", ToolUtils.formatDecimal(""));
        assertEquals("1.50", ToolUtils.formatDecimal(1500 / 1000d));
        // 4.75 is exact as a float, so 4.8 shows halves rounded up at one decimal too.
        assertEquals("4.8", ToolUtils.formatDecimalOne(4.75f));
        // withdrawal fee: rate "5" (%) of 200; rider commission: 12 (%) is posted as 0.12 and shown back as 12.00
        String rate = ToolUtils.twoStringDivide("5", "100");
        assertEquals("0.05", rate);
        assertEquals("10.00", ToolUtils.formatDecimal(ToolUtils.twoStringMultiply("200", rate)));
        assertEquals("0.12", ToolUtils.twoStringDivide("12", "100"));
        assertEquals("12.00", ToolUtils.formatDecimal(ToolUtils.twoStringMultiply("0.12", "100")));
        assertEquals("70", ToolUtils.twoStringSubtract("100", "30"));
        // 0 means the two strings are equal as numbers even though their scales differ.
        assertEquals(0, ToolUtils.compareSize("0.00", "0"));
    }

    @Test
    public void datesAndMaskedPhone() throws Exception {
        // Parsing and formatting both go through ToolUtils, so each check below is a round trip,
        // each format keeping a prefix of the same time.
        long stamp = ToolUtils.dateToStamp("2024-03-05 08:30:00");
        assertEquals("2024-03-05 08:30", ToolUtils.millionToDateYMDHM(stamp));
        assertEquals("2024-03-05", ToolUtils.millionToDate(stamp));
        assertEquals("2024-03", ToolUtils.millionToYM(stamp));
        assertEquals("2024", ToolUtils.millionToYear(stamp));
        // Keeps the first three and the last four of the eleven digits.
        assertEquals("138****5678", ToolUtils.hidePhone("13812345678"));
    }

    @Test
    public void aCameraBitmapIsSavedAndUploadedToQiniuUnderItsKey() throws Exception {
        ShopServer server = Screens.server();
        try {
            String path = UtilsImageProcess.getPath(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
            QNYDto token = new QNYDto();
            token.setDomain("http://img.shop.example/");
            // The token is three colon-separated parts, the last being a scope and deadline JSON
            // in URL-safe Base64 without line breaks.
            token.setToken("ak:sign:" + Base64.encodeToString(
                    "{\"scope\":\"shop\",\"deadline\":4102444800}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
            // One-element array so the anonymous listener can hand its result out; failure writes
            // a message too, so the wait ends and the assertion shows why.
            String[] url = new String[1];
            QiNiuUploadImage.getInstance().init();
            QiNiuUploadImage.getInstance().upload(path, "a.png", token).setUploadListener(new QiNiuUploadImage.OnUploadListener() {
                public void success(String imageUrl) {
                    url[0] = imageUrl;
                }

                public void failed(String message) {
                    url[0] = "failed: " + message;
                }
            });
            Screens.await(() -> url[0] != null);
            assertEquals("http://img.shop.example/a.png", url[0]);
            // The file the server stored under the upload key must match the saved bitmap byte for
            // byte.
            assertArrayEquals(Files.readAllBytes(new File(path).toPath()), Files.readAllBytes(new File("target/uploads/a.png").toPath()));
        } finally {
            server.stop();
        }
    }
}
