/*
 * Runs the settings, account and bank card flows under Robolectric against a local ShopServer,
 * starting each one from the screen that opens it in the app. setUp primes the upload token and
 * attestation replies and grants camera, location and storage permissions before any screen opens.
 * go() clicks a row and opens whatever screen the click started. shown() lays a screen out so its
 * rows exist before its text is read, while awaitShown and awaitPost poll until a reply is on
 * screen or a request has been recorded. Shared flows such as verified, subAccounts, subAccount,
 * shopSetting and cards make their own assertions and return the screen for the tests that
 * continue from it.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.library.http.Http;
import com.luck.picture.lib.PictureSelectorActivity;
import com.orhanobut.hawk.Hawk;
import com.torledor.OnTheWayShop.dto.QNYDto;
import com.torledor.OnTheWayShop.ui.CustomAddressActivity;
import com.torledor.OnTheWayShop.ui.login.ApplyActivity;
import com.torledor.OnTheWayShop.ui.login.ApplyStatusActivity;
import com.torledor.OnTheWayShop.ui.login.LoginActivity;
import com.torledor.OnTheWayShop.ui.setting.*;
import com.torledor.OnTheWayShop.utils.Constant;
import com.torledor.OnTheWayShop.widget.Toolbar;
import com.torledor.OnTheWayShop.widget.area.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import shopserver.ShopServer;

/** Settings and account (P1–P19) and bank cards (F4–F6), each run from the screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private static final String M = "api/shop/mine/", UPDATE = "api/common/appUpdate.json", ATTEST = M + "attestation.json",
            WX = M + "bindingWxInfo.json", ALI = M + "bindingAliAccountInfo.json", MSG = "api/common/msg.json",
            CHILDREN = M + "childAccountList.json", CHILD = M + "childAccountView.json", SAVE_CHILD = M + "ChildAccountSave.json",
            CHANGE = M + "dataChange.json", QNY = "api/common/qiniu/getToken.json", CARDS = M + "ShopCardList.json";
    /**
     * The attestation reply primed for every test. P3 expects it posted back with only the name
     * changed and its images joined as "q1,q2". P14 and P15 show and resend its hours, phone,
     * address, area and coordinates.
     */
    private static final String SHOP = "{\"type\":1,\"name\":\"顺路小店\",\"logo\":\"l.png\",\"areaName\":\"江宁省金陵市\",\"address\":\"中山路1号\","
            + "\"areaId\":\"320100\",\"latitude\":\"32.05\",\"longitude\":\"118.78\",\"busineStartTime\":\"09:00\",\"busineEndTime\":\"21:00\","
            + "\"serviceTel\":\"025-1234\",\"contactName\":\"张三\",\"idNum\":\"320100199001011234\",\"idCardFront\":\"f\",\"idCardBack\":\"b\","
            + "\"handPhoto\":\"h\",\"invoiceStatus\":1,\"image\":[{\"image\":\"q1\"},{\"image\":\"q2\"}]}";
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        // The token has three colon-separated parts, the last a URL-safe Base64 JSON object. The
        // domain makes uploaded pictures' public URLs start with the server's img/ path, which
        // P14, P16 and P18 match.
        String token = "ak:sign:" + java.util.Base64.getUrlEncoder().encodeToString("{\"scope\":\"shop\",\"deadline\":4102444800}".getBytes());
        server.ok(QNY, "{\"domain\":\"" + server.baseUrl() + "img/\",\"token\":\"" + token + "\"}");
        server.ok(ATTEST, SHOP);
        // Granted up front, so flows that reach the camera, the picture picker or location do not
        // stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        Screens.done(server);
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Screens.open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Clicks a view and opens the screen the click started. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T go(Activity from, int id) throws Exception {
        Screens.click(from, id);
        // The click may start the next screen only after a reply arrives, so this polls for it.
        // Peeking leaves the intent in place for Screens.next to take.
        Screens.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return (T) Screens.next(from);
    }

    /** Lays the screen out (so list rows exist) and returns its visible text. */
    private static String shown(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // Lays out at 480x1600, twice the height used by Screens.shot. A RecyclerView creates only
        // the rows that fit, and text of rows never created would not be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return Screens.visibleText(root);
    }

    private static void awaitShown(Activity screen, String text) throws Exception {
        // Each poll lays the screen out again, so rows added by a late reply are included.
        Screens.await(() -> shown(screen).contains(text));
    }

    private void awaitPost(String path) throws Exception {
        // Ends once the server has recorded any request to the path, since server.last is null
        // until then.
        Screens.await(() -> server.last(path) != null);
    }

    private static void toast(Activity screen, int id, String message) {
        Screens.click(screen, id);
        assertEquals(message, Screens.lastToast());
    }

    private static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Screens.idle();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void back(Activity caller, Activity called) {
        // Robolectric does not pass results between screens by itself. The called screen's own
        // intent serves as the request, along with the code and data it set before finishing.
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        Screens.idle();
    }

    /** A tap at the middle of a view inside a list (for the lists' item-touch listeners). */
    private static void tap(RecyclerView list, View target) {
        int[] at = new int[2], origin = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Coordinates are relative to the list. For example, a 40x40 target at window (100, 300)
        // in a list at (0, 200) is tapped at (120, 120).
        float x = at[0] - origin[0] + target.getWidth() / 2f, y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap for listeners that read raw touch
        // events; performClick would not reach them.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
    }

    private static File picture() throws Exception {
        File png = new File("target/pick.png");
        // A 40x30 RGB image written to the same file on every call.
        ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        return png;
    }

    /** The device's picker (started by the screen for a result) answers with a picture; the upload is awaited. */
    private void picked(Activity screen, Intent picker, File file) throws Exception {
        // The token must be in place first, or the upload that the result triggers would fail.
        token(screen);
        // Only requests recorded after this count, so an earlier upload cannot end the wait.
        int uploads = server.requests().size();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Screens.await(() -> server.requests().stream().skip(uploads).anyMatch(r -> r.path.equals("upload")));
        // Passes once no dialog is showing, i.e. the upload progress dialog, if one opened, has
        // closed.
        Screens.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Waits for the upload token the screen asks for as it opens (an upload without it fails). */
    private static void token(Activity screen) throws Exception {
        // QualificationsActivity keeps its token inside a qnyDto field, while the other screens
        // keep it in qnyToken.
        Screens.await(() -> screen instanceof QualificationsActivity
                ? ReflectionHelpers.<QNYDto>getField(screen, "qnyDto").getToken() != null
                : ReflectionHelpers.getField(screen, "qnyToken") != null);
    }

    private static Activity account() throws Exception {
        return go(open(SettingActivity.class), R.id.ll_account_manage);
    }

    @Test
    public void P1_updateCheckShowsTheNewVersionAndItsPrompt() throws Exception {
        // isForce "1" marks a forced update, which is why the prompt below must not be cancelable.
        server.ok(UPDATE, "{\"isForce\":\"1\",\"version\":\"1.2.0\",\"url\":\"" + server.baseUrl() + "app.apk\",\"content\":\"修复问题\"}");
        SettingActivity setting = open(SettingActivity.class);
        awaitShown(setting, "检查更新\n发现新版本\n");
        // The check posts type 2 and the app's own version name.
        assertEquals(Map.of("type", "2", "versionName", "1.0.0"), server.last(UPDATE).fields);
        Screens.click(setting, R.id.rl_update_app);
        DialogFragment prompt = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("UpdateFragment");
        assertTrue(Screens.visibleText(prompt.getView()).startsWith("发现新版本 1.2.0\n修复问题\n"));
        assertFalse(prompt.isCancelable());
        // Primes the APK download. The prompt's update button fetches it and then starts an
        // installer with the APK mime type and a content URI from the app's file provider.
        server.reply("app.apk", "apk");
        prompt.getView().findViewById(R.id.btn_update).performClick();
        Screens.await(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent installer = shadowOf(setting).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().toString().startsWith("content://com.torledor.OnTheWayShop.fileprovider/"));
    }

    @Test
    public void P2_logoutEndsTheSessionAndReturnsToLogin() throws Exception {
        // The session is put in both Hawk and Http, so the asserts below show that logout clears
        // both and sets has_login to false.
        Hawk.put("authentication", "s1");
        Http.user_session = "s1";
        SettingActivity setting = open(SettingActivity.class);
        Screens.click(setting, R.id.btn_delete_exit);
        assertTrue(Screens.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认退出登录?"));
        dialogClick(R.id.tv_ok);
        assertTrue(Screens.next(setting) instanceof LoginActivity);
        assertTrue(setting.isFinishing());
        assertEquals("", Http.user_session);
        assertNull(Hawk.get("authentication"));
        assertFalse(Hawk.get("has_login"));
    }

    @Test
    public void P3_attestationShowsTheOwnerAndRegistrationDataIsChanged() throws Exception {
        server.ok(M + "shopSettingUpdate.json", "\"提交成功\"");
        AttestationInfoActivity info = go(account(), R.id.ll_attestation);
        // Type 1 is shown as 普通商家. The row labelled 姓名 shows the attestation's name field.
        awaitShown(info, "商家类型\n普通商家\n姓名\n顺路小店\n身份证号\n320100199001011234\n");
        ApplyActivity apply = go(info, R.id.btn_update);
        // The apply form is filled from the attestation reply. Typing before the phone shows would
        // race with that fill.
        Screens.await(() -> ((TextView) apply.findViewById(R.id.et_phone)).getText().length() > 0);
        Screens.type(apply, R.id.et_shop_name, "顺路二店");
        ((CheckBox) apply.findViewById(R.id.cb_agreement)).setChecked(true);
        Screens.click(apply, R.id.btn_submit);
        awaitPost(M + "shopSettingUpdate.json");
        // Every field posted comes from SHOP except the typed shop name. The owner's identity and
        // photo fields are not sent, and the image list arrives joined as "q1,q2".
        assertEquals(Map.ofEntries(Map.entry("address", "中山路1号"), Map.entry("areaId", "320100"), Map.entry("areaName", "江宁省金陵市"),
                Map.entry("busineStartTime", "09:00"), Map.entry("busineEndTime", "21:00"), Map.entry("image", "q1,q2"),
                Map.entry("latitude", "32.05"), Map.entry("longitude", "118.78"), Map.entry("logo", "l.png"), Map.entry("name", "顺路二店"),
                Map.entry("serviceTel", "025-1234")), server.last(M + "shopSettingUpdate.json").fields);
        Screens.await(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertTrue(Screens.next(apply) instanceof ApplyStatusActivity);
    }

    @Test
    public void P4_bindWeChatSendsTheProfileTheUserAgreedToShare() throws Exception {
        // With isBindingWx 0, tapping the row binds at once. In P5, 1 opens WechatBindActivity
        // instead.
        server.ok(WX, "{\"isBindingWx\":0}");
        server.ok(M + "bindingWx.json", "\"\"");
        Screens.click(account(), R.id.ll_wechat_bind);
        awaitPost(M + "bindingWx.json");
        Map<String, String> sent = server.last(M + "bindingWx.json").fields;
        assertEquals("微信用户", sent.get("wxNickName"));
        // The nickname is a fixed value. openId must begin with the configured app id string and a
        // dash, and unionId must not be empty.
        assertTrue(sent.get("openId").startsWith("YOUR_WEIXIN_APP_ID-") && !sent.get("unionId").isEmpty());
        Screens.await(() -> "绑定成功~".equals(Screens.lastToast()));
    }

    @Test
    public void P5_boundWeChatShowsTheAccountAndIsUnbound() throws Exception {
        server.ok(WX, "{\"isBindingWx\":1,\"wxAvatar\":\"\",\"wxNickName\":\"老王\"}");
        server.ok(M + "unbundlingWx.json", "\"\"");
        WechatBindActivity bound = go(account(), R.id.ll_wechat_bind);
        awaitShown(bound, "老王\n解除绑定\n");
        Screens.click(bound, R.id.btn_unBind);
        dialogClick(R.id.submit);
        Screens.await(bound::isFinishing);
        assertEquals("解绑成功~", Screens.lastToast());
    }

    @Test
    public void P6_bindAlipayHandsTheServersAuthStringToAlipayAndBinds() throws Exception {
        server.ok(ALI, "{\"isBindingAli\":0}");
        String info = "apiname=com.alipay.account.auth&app_id=1&target_id=s1";
        server.ok(M + "getInfoStr.json", "\"" + info + "\"");
        server.ok(M + "getAliUserInfo.json", "{\"aliAvatar\":\"a.png\",\"aliNickName\":\"支付宝张三\",\"aliUserId\":\"2088\"}");
        server.ok(M + "bindingAliAccount.json", "\"\"");
        Screens.click(account(), R.id.ll_alipay_bind);
        // the Alipay stand-in answers as for a user who agreed, with an auth code made from the request
        Screens.await(() -> "绑定成功~".equals(Screens.lastToast()));
        // The expected authCode is built the same way from the string getInfoStr returned. A match
        // shows that string reached the authorization call unchanged.
        assertEquals(Map.of("authCode", Integer.toHexString(info.hashCode())), server.last(M + "getAliUserInfo.json").fields);
        assertEquals(Map.of("aliAvatar", "a.png", "aliNickName", "支付宝张三", "aliUserId", "2088"), server.last(M + "bindingAliAccount.json").fields);
    }

    @Test
    public void P7_boundAlipayShowsTheAccountAndIsUnbound() throws Exception {
        server.ok(ALI, "{\"isBindingAli\":1,\"aliAvatar\":\"\",\"aliNickName\":\"支付宝张三\"}");
        server.ok(M + "unbundlingAliAccount.json", "\"\"");
        AlipayBindActivity bound = go(account(), R.id.ll_alipay_bind);
        awaitShown(bound, "支付宝张三\n解除绑定\n");
        Screens.click(bound, R.id.btn_unBind);
        dialogClick(R.id.submit);
        Screens.await(bound::isFinishing);
        assertEquals("解绑成功~", Screens.lastToast());
    }

    /** The code check shared by P8 and P9: the phone from the dashboard, a code sent to it, then checked. */
    private Activity verified(int row) throws Exception {
        // The verification screen reads the phone from the dashboard reply and masks it, keeping
        // the first three and last four digits.
        server.ok(M + "Home.json", "{\"phone\":\"13812345678\"}");
        server.ok(MSG, "\"发送成功\"");
        server.ok("api/shop/auths/check_phone.json", "\"\"");
        VerificationActivity check = go(account(), row);
        awaitShown(check, "请输入138****5678收到的短信验证码\n");
        Screens.click(check, R.id.btn_send_code);
        Screens.await(() -> "发送成功".equals(Screens.lastToast()));
        // The check's code is sent with sendType 4 and userType 3. P8 then expects sendType 6 for
        // the new number.
        assertEquals(Map.of("mobile", "13812345678", "sendType", "4", "userType", "3"), server.last(MSG).fields);
        Screens.type(check, R.id.et_code, "1234");
        // The row passed in decides the next screen: the phone binder for ll_update_phone, the
        // password form for ll_update_pass.
        Activity next = go(check, R.id.btn_next);
        assertEquals(Map.of("code", "1234", "phone", "13812345678"), server.last("api/shop/auths/check_phone.json").fields);
        return next;
    }

    private static void confirmsAndLogsOut(Activity screen, String says) throws Exception {
        // The success dialog opens after the update reply, so this waits for it. Confirming it
        // opens login and leaves has_login false.
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(says));
        dialogClick(R.id.submit);
        assertTrue(Screens.next(screen) instanceof LoginActivity);
        assertFalse(Hawk.get("has_login"));
    }

    @Test
    public void P8_loginPhoneIsChangedAfterACodeCheck() throws Exception {
        server.ok(M + "updatePhone.json", "\"\"");
        BindPhoneActivity bind = (BindPhoneActivity) verified(R.id.ll_update_phone);
        // The binder checks the phone before the code, so each empty field in turn gives its own
        // toast.
        toast(bind, R.id.btn_determine, "手机号码不能为空");
        Screens.type(bind, R.id.et_phone, "13900001111");
        toast(bind, R.id.btn_determine, "验证码不能为空");
        Screens.click(bind, R.id.btn_send_code);
        Screens.await(() -> "13900001111".equals(server.last(MSG).fields.get("mobile")));
        assertEquals("6", server.last(MSG).fields.get("sendType"));
        Screens.type(bind, R.id.et_code, "5678");
        Screens.click(bind, R.id.btn_determine);
        awaitPost(M + "updatePhone.json");
        assertEquals(Map.of("code", "5678", "phone", "13900001111"), server.last(M + "updatePhone.json").fields);
        confirmsAndLogsOut(bind, "手机号修改成功,请重新登录");
    }

    @Test
    public void P9_passwordIsChangedAfterACodeCheck() throws Exception {
        server.ok(M + "updatePassword.json", "\"\"");
        UpdatePassActivity pass = (UpdatePassActivity) verified(R.id.ll_update_pass);
        // Shows the password form's order: new password first, then the repeat.
        toast(pass, R.id.btn_determine, "请输入新密码");
        Screens.type(pass, R.id.et_password, "pw9");
        toast(pass, R.id.btn_determine, "请再次输入新密码");
        Screens.type(pass, R.id.et_enter_again, "pw9");
        Screens.click(pass, R.id.btn_determine);
        awaitPost(M + "updatePassword.json");
        assertEquals(Map.of("password", "pw9", "repeatPassword", "pw9"), server.last(M + "updatePassword.json").fields);
        confirmsAndLogsOut(pass, "密码修改成功,请重新登录");
    }

    private Activity subAccounts() throws Exception {
        // isEnabled 1 is shown as 已启用 and 0 as 未启用.
        server.ok(CHILDREN, "[{\"id\":\"5\",\"nickname\":\"小李\",\"isEnabled\":1},{\"id\":\"6\",\"nickname\":\"小赵\",\"isEnabled\":0}]");
        SubAccountActivity list = go(account(), R.id.ll_sub_account);
        awaitShown(list, "小李\n已启用\n小赵\n未启用\n");
        return list;
    }

    @Test
    public void P10_subAccountsAreListedWithTheirState() throws Exception {
        subAccounts();
        // The account list asks for page 1 of 10.
        assertEquals(Map.of("pageNumber", "1", "pageSize", "10"), server.last(CHILDREN).fields);
    }

    @Test
    public void P11_newSubAccountIsSavedWithThePermissionsPicked() throws Exception {
        server.ok(SAVE_CHILD, "\"保存成功\"");
        NewAccountActivity form = go(subAccounts(), R.id.btn_new);
        PermissionSettingActivity permissions = go(form, R.id.ll_permiss_setting);
        // Checks 2 and 5 arrive below as "商品订单,优惠券". The new account posts an empty id and
        // isEnabled 0.
        Screens.click(permissions, R.id.check2);
        Screens.click(permissions, R.id.check5);
        Screens.click(permissions, R.id.btn_determine);
        // The permission screen's result is delivered by hand. After that, the form's permission
        // row reads 已设置.
        back(form, permissions);
        assertTrue(shown(form).contains("权限设置\n已设置\n"));
        Screens.type(form, R.id.et_login_phone, "13700000007");
        Screens.type(form, R.id.et_password, "pw7");
        Screens.type(form, R.id.et_nickname, "小周");
        Screens.click(form, R.id.btn_determine);
        Screens.await(form::isFinishing);
        assertEquals(Map.of("appAuthorities", "商品订单,优惠券", "id", "", "isEnabled", "0", "nickname", "小周", "password", "pw7",
                "phone", "13700000007"), server.last(SAVE_CHILD).fields);
        assertEquals("保存成功", Screens.lastToast());
    }

    private QuerySubAccountActivity subAccount() throws Exception {
        server.ok(CHILD, "{\"phone\":\"13800000005\",\"password\":\"pw5\",\"nickname\":\"小李\",\"isEnabled\":1,\"appAuthorities\":\"商品订单\"}");
        Activity list = subAccounts();
        RecyclerView rows = list.findViewById(R.id.mSubAccount);
        // The first row is account 5, whose detail request posts id 5.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        QuerySubAccountActivity one = (QuerySubAccountActivity) Screens.next(list);
        awaitShown(one, "小李");
        assertEquals(Map.of("id", "5"), server.last(CHILD).fields);
        return one;
    }

    @Test
    public void P12_subAccountIsShownAndEdited() throws Exception {
        server.ok(SAVE_CHILD, "\"修改成功\"");
        QuerySubAccountActivity one = subAccount();
        // isEnabled 1 in the detail reply shows as a checked switch.
        assertTrue(((android.widget.Switch) one.findViewById(R.id.sw_state)).isChecked());
        assertTrue(shown(one).contains("登录名\n13800000005\n登录密码\npw5\n昵称\n小李\n权限设置\n已设置\n"));
        PermissionSettingActivity permissions = go(one, R.id.ll_permiss_setting);
        // appAuthorities "商品订单" ticks check2, the same box that P11 maps to that permission.
        assertTrue(((CheckBox) permissions.findViewById(R.id.check2)).isChecked());
        // Turning the switch off makes the save post isEnabled 0. The password and phone are
        // resent from the detail.
        Screens.click(one, R.id.sw_state);
        Screens.type(one, R.id.et_nickname, "李四");
        Screens.click(one, R.id.btn_save);
        dialogClick(R.id.tv_ok);
        Screens.await(() -> "修改成功".equals(Screens.lastToast()));
        assertEquals(Map.of("appAuthorities", "商品订单", "id", "5", "isEnabled", "0", "nickname", "李四", "password", "pw5",
                "phone", "13800000005"), server.last(SAVE_CHILD).fields);
    }

    @Test
    public void P13_subAccountIsDeletedAfterConfirming() throws Exception {
        server.ok(M + "deleteAccount.json", "\"删除成功\"");
        QuerySubAccountActivity one = subAccount();
        Screens.click(one, R.id.btn_delete);
        dialogClick(R.id.tv_ok);
        Screens.await(one::isFinishing);
        assertEquals(Map.of("id", "5"), server.last(M + "deleteAccount.json").fields);
    }

    private ShopSettingActivity shopSetting() throws Exception {
        ShopSettingActivity shop = go(open(SettingActivity.class), R.id.ll_shop_setting);
        // The address row shows the area name and the street joined with no separator.
        awaitShown(shop, "江宁省金陵市中山路1号\n");
        return shop;
    }

    @Test
    public void P14_shopLogoNameHoursAndPhoneAreSubmitted() throws Exception {
        server.ok(CHANGE, "\"\"");
        ShopSettingActivity shop = shopSetting();
        // The hours from SHOP show as "09:00-- 21:00", while hours picked in the dialog show as
        // "08:00-18:00".
        assertTrue(shown(shop).contains("顺路小店\n店铺地址\n江宁省金陵市中山路1号\n店铺资质\n上传\n营业时间\n09:00-- 21:00\n客服电话\n025-1234\n"));
        Screens.type(shop, R.id.et_shop_name, "");
        // An empty shop name is refused with 信息不正确 before anything is posted.
        toast(shop, R.id.btn_submit, "信息不正确");
        Screens.type(shop, R.id.et_shop_name, "顺路二店");
        Screens.click(shop, R.id.ll_shop_logo);
        dialogClick(R.id.tv_select);
        picked(shop, shadowOf(shop).getNextStartedActivityForResult().intent, picture());
        Screens.click(shop, R.id.ll_open_time);
        Dialog hours = ShadowDialog.getLatestDialog();
        // The asserted text shows that each wheel's index is the hour: 8 gives 08:00 and 18 gives
        // 18:00.
        hours.<WheelView>findViewById(R.id.startDateWheel).setCurrentItem(8, false);
        hours.<WheelView>findViewById(R.id.endDateWheel).setCurrentItem(18, false);
        hours.findViewById(R.id.done).performClick();
        assertTrue(shown(shop).contains("营业时间\n08:00-18:00\n"));
        Screens.click(shop, R.id.btn_submit);
        Screens.await(shop::isFinishing);
        Map<String, String> sent = server.last(CHANGE).fields;
        // The logo URL ends in a random 36-character key plus .png, so it is matched by pattern
        // and removed. The rest must then equal exactly the name, hours and phone.
        assertTrue(sent.remove("logo").matches(server.baseUrl() + "img/[-0-9a-f]{36}\\.png"));
        assertEquals(Map.of("name", "顺路二店", "busineStartTime", "08:00", "busineEndTime", "18:00", "serviceTel", "025-1234"), sent);
        assertEquals("资料已提交，请等待平台审核~", Screens.lastToast());
    }

    @Test
    public void P15_shopAddressIsSubmittedWithItsArea() throws Exception {
        server.ok(CHANGE, "\"\"");
        ShopAddressActivity address = go(shopSetting(), R.id.ll_shop_address);
        assertTrue(shown(address).contains("所在城市\n江宁省金陵市\n详细地址\n中山路1号\n"));
        Screens.click(address, R.id.ll_select_adress);
        // Choosing the city opens CustomAddressActivity for a result. No answer is given, so the
        // area fields are resent from SHOP.
        assertEquals(CustomAddressActivity.class.getName(), shadowOf(address).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Screens.type(address, R.id.et_address, "中山路2号");
        Screens.click(address, R.id.btn_confirm);
        Screens.await(address::isFinishing);
        assertEquals(Map.of("address", "中山路2号", "areaId", "320100", "areaName", "江宁省金陵市", "latitude", "32.05", "longitude", "118.78"),
                server.last(CHANGE).fields);
    }

    @Test
    public void P16_qualificationImagesAreUploadedDeletedAndSubmitted() throws Exception {
        server.ok(CHANGE, "\"提交成功\"");
        QualificationsActivity images = go(shopSetting(), R.id.ll_qualifications);
        RecyclerView rows = images.findViewById(R.id.rv_qualification_image);
        // The two rows are SHOP's q1 and q2.
        Screens.await(() -> rows.getAdapter().getItemCount() == 2);
        shown(images);
        tap(rows, rows.getChildAt(1));
        Intent viewer = shadowOf(images).getNextStartedActivity();
        assertEquals(PlusImageActivity.class.getName(), viewer.getComponent().getClassName());
        // Tapping the second picture opens the viewer, which shows "2/2".
        assertEquals("2/2\n", Screens.visibleText(Screens.open(PlusImageActivity.class, viewer)));
        Toolbar bar = images.findViewById(R.id.toolbarTitle);
        // The toolbar's right button puts the grid into edit mode and its text becomes 完成.
        bar.getTvRight().performClick();
        assertEquals("完成", bar.getRightText());
        shown(images);
        // Ticking the first cell and deleting removes q1, leaving only q2.
        tap(rows, rows.getChildAt(0).findViewById(R.id.cb_is_check));
        Screens.click(images, R.id.tv_delete);
        token(images);
        Screens.click(images, R.id.tv_upload);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        Intent toPicker = shadowOf(images).getNextStartedActivity();
        // The picker screen is built directly from the intent. It receives the picture from the
        // screen it started and passes its own result back to the qualifications screen.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, toPicker).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture())));
        shadowOf(images).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Back to two rows, q2 and the new upload.
        Screens.await(() -> rows.getAdapter().getItemCount() == 2);
        Screens.click(images, R.id.tv_confirm);
        awaitPost(CHANGE);
        // The upload keeps q2 first, and the new URL has no file extension.
        assertTrue(server.last(CHANGE).fields.get("image").matches("q2," + server.baseUrl() + "img/[-0-9a-f]{36}"));
    }

    private static boolean clickText(View view, String text) {
        // Searches depth-first, clicks the first TextView whose text matches and returns the
        // click's result. A false result does not stop the search.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void P17_invoicingIsSwitchedOff() throws Exception {
        server.ok(M + "invoiceUpdate.json", "\"\"");
        TransactionSetupActivity invoices = go(open(SettingActivity.class), R.id.ll_transaction_setting);
        android.widget.Switch state = invoices.findViewById(R.id.sw_state);
        // The switch starts checked once the screen's load is applied, which also matches
        // invoiceStatus 1 in SHOP. Switching it off posts status 2.
        Screens.await(state::isChecked);
        Screens.click(invoices, R.id.sw_state);
        Screens.await(() -> "设置成功".equals(Screens.lastToast()));
        assertEquals(Map.of("status", "2"), server.last(M + "invoiceUpdate.json").fields);
    }

    /** Taps the grid's cell at position (the add cell when it is the last). */
    private static void cell(FeedbackActivity screen, int position) {
        GridView grid = screen.findViewById(R.id.gridView);
        shown(screen);
        // The position is passed as both the position and the id. Laying out first makes sure the
        // cell's child view exists.
        grid.performItemClick(grid.getChildAt(position), position, position);
        Screens.idle();
    }

    @Test
    public void P18_feedbackIsSentWithAnUploadedPicture() throws Exception {
        server.ok(M + "shopFeedBack.json", "\"感谢反馈\"");
        FeedbackActivity feedback = go(open(SettingActivity.class), R.id.ll_feedback);
        Screens.type(feedback, R.id.et_content, "希望增加夜间模式");
        // The eight characters typed show as 8 of 200.
        assertTrue(shown(feedback).contains("8/200\n"));
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Take";
        // Registers an activity for ACTION_IMAGE_CAPTURE, so the take-photo option has a camera to
        // start.
        shadowOf(feedback.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        cell(feedback, 0);
        dialogClick(R.id.tv_take);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(feedback).getNextStartedActivityForResult().intent.getAction());
        // The capture target is a content URI rather than a file path.
        assertEquals("content", ReflectionHelpers.<Uri>getField(feedback, "imageUri").getScheme());
        // No photo result is delivered, so cell 0 is still the add cell.
        cell(feedback, 0);
        dialogClick(R.id.tv_select);
        picked(feedback, shadowOf(feedback).getNextStartedActivityForResult().intent, picture());
        Screens.click(feedback, R.id.btn_submit);
        Screens.await(feedback::isFinishing);
        assertEquals("希望增加夜间模式", server.last(M + "shopFeedBack.json").fields.get("content"));
        // The single uploaded URL is followed by a trailing comma.
        assertTrue(server.last(M + "shopFeedBack.json").fields.get("images").matches(server.baseUrl() + "img/[-0-9a-f]{36}\\.png,"));
        assertEquals("感谢反馈", Screens.lastToast());
    }

    @Test
    public void deletingAFeedbackPictureDropsItsOwnUploadOnly() throws Exception {
        server.ok(M + "shopFeedBack.json", "\"感谢反馈\"");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        token(feedback);
        cell(feedback, 0);
        dialogClick(R.id.tv_select);
        // a picture the device can't read: its upload fails, while it stays in the grid
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("target/missing.png"))));
        Screens.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        cell(feedback, 1);
        dialogClick(R.id.tv_select);
        picked(feedback, shadowOf(feedback).getNextStartedActivityForResult().intent, picture());
        // The URL is built from the key of the last upload request, the successful one.
        String uploaded = server.baseUrl() + "img/" + server.last("upload").fields.get("key");
        shown(feedback);
        ((GridView) feedback.findViewById(R.id.gridView)).getChildAt(0).findViewById(R.id.delete).performClick();
        Screens.click(feedback, R.id.btn_submit);
        awaitPost(M + "shopFeedBack.json");
        assertEquals(uploaded + ",", server.last(M + "shopFeedBack.json").fields.get("images"));
    }

    @Test
    public void P19_privacyPolicyAndUserAgreementLoadTheirArticles() throws Exception {
        SettingActivity setting = open(SettingActivity.class);
        int[] rows = {R.id.ll_privacy_policy, R.id.ll_user_agreement};
        // Each row opens a web page for its article, with id 7 for the privacy policy and 1 for
        // the user agreement.
        String[][] pages = {{"隐私政策", "7"}, {"用户协议", "1"}};
        for (int i = 0; i < 2; i++) {
            UserWebViewActivity page = go(setting, rows[i]);
            assertTrue(shown(page).startsWith(pages[i][0] + "\n"));
            assertEquals(Constant.HTTP_HOST + "/api/common/article/view/" + pages[i][1] + ".jhtml",
                    shadowOf((WebView) page.findViewById(R.id.aty_web)).getLastLoadedUrl());
        }
    }

    private BankCardActivity cards() throws Exception {
        // Numbers are shown masked as the first four digits, stars and the last four. Type 1 is
        // shown as 储蓄卡 and 2 as 信用卡.
        server.ok(CARDS, "[{\"id\":\"11\",\"bankName\":\"工商银行\",\"type\":1,\"cardNum\":\"6222020200112233\"},"
                + "{\"id\":\"12\",\"bankName\":\"建设银行\",\"type\":2,\"cardNum\":\"6227000011112222\"},"
                + "{\"id\":\"13\",\"bankName\":\"农业银行\",\"type\":1,\"cardNum\":\"6228480402564890018\"}]");
        BankCardActivity cards = go(open(SettingActivity.class), R.id.ll_bank_card);
        awaitShown(cards, "工商银行\n储蓄卡\n6222 **** **** 2233\n解绑\n建设银行\n信用卡\n6227 **** **** 2222\n解绑\n"
                + "农业银行\n储蓄卡\n6228 **** **** 0018\n");
        return cards;
    }

    @Test
    public void F4_boundBankCardsAreListedMasked() throws Exception {
        cards();
    }

    @Test
    public void F5_bankCardIsAddedAfterTheBankIsIdentified() throws Exception {
        // The identified bank's id and type are posted with the new card as systemBankId and type.
        server.ok("api/common/identifyBanks.json", "{\"id\":\"3\",\"bankName\":\"招商银行\",\"type\":\"1\"}");
        server.ok(M + "ShopCardAdd.json", "\"添加成功\"");
        AddCradActivity add = go(cards(), R.id.btn_add);
        toast(add, R.id.btn_next, "请输入银行卡号");
        Screens.type(add, R.id.et_card_number, "6214830000001234");
        CardInfoActivity info = go(add, R.id.btn_next);
        assertEquals(Map.of("bankCardNo", "6214830000001234"), server.last("api/common/identifyBanks.json").fields);
        assertTrue(shown(info).contains("开户银行\n招商银行\n卡类型\n储蓄卡\n"));
        toast(info, R.id.btn_determine, "请输入持卡人姓名");
        Screens.type(info, R.id.et_user_name, "张三");
        Screens.click(info, R.id.btn_determine);
        Screens.await(info::isFinishing);
        // Saving the card also finishes the screen where the number was typed.
        assertTrue(add.isFinishing());
        assertEquals(Map.of("bankName", "招商银行", "cardNum", "6214830000001234", "systemBankId", "3", "type", "1", "userName", "张三"),
                server.last(M + "ShopCardAdd.json").fields);
    }

    @Test
    public void F6_bankCardIsUnboundAfterConfirming() throws Exception {
        server.ok(M + "ShopCardDelete.json", "\"解绑成功\"");
        BankCardActivity cards = cards();
        RecyclerView rows = cards.findViewById(R.id.mBankCardView);
        // The second row is card 12, so the delete request posts id 12.
        rows.getChildAt(1).findViewById(R.id.btn_unbundling).performClick();
        assertTrue(Screens.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认解绑银行卡"));
        dialogClick(R.id.tv_ok);
        Screens.await(() -> "解绑成功".equals(Screens.lastToast()));
        assertEquals(Map.of("id", "12"), server.last(M + "ShopCardDelete.json").fields);
        // After the unbind the list reloads, making a second card-list request.
        Screens.await(() -> server.requests().stream().filter(r -> r.path.equals(CARDS)).count() == 2);
    }

    @Test
    public void withoutAnUpdateTheSettingsSayTheAppIsUpToDate() throws Exception {
        // A 400 reply to the update check is what the settings screen takes as no new version.
        server.fail(UPDATE, 400, "无更新");
        SettingActivity setting = open(SettingActivity.class);
        awaitShown(setting, "检查更新\n已是最新版本\n");
        toast(setting, R.id.rl_update_app, "已是最新版本~");
    }

    /** Alipay's answer as its SDK hands it back: 9000 with result code 200 binds, 6001 is a cancel. */
    @Test
    public void alipayAnswerIsRoutedByItsStatusAndResultCode() throws Exception {
        server.ok(M + "getAliUserInfo.json", "{\"aliAvatar\":\"a.png\",\"aliNickName\":\"支付宝张三\",\"aliUserId\":\"2088\"}");
        server.ok(M + "bindingAliAccount.json", "\"\"");
        // The account screen's handler receives the Alipay answer as message 1 with a map payload.
        Handler handler = ReflectionHelpers.getField(account(), "mHandler");
        // Status 6001 shows the cancel toast and sends nothing.
        handler.sendMessage(Message.obtain(handler, 1, Map.of("resultStatus", "6001", "result", "")));
        Screens.idle();
        assertEquals("授权取消喽~", Screens.lastToast());
        // With status 9000 and result_code 200, the auth_code A1 is taken from the result string
        // and posted to fetch the user. That user is then bound.
        handler.sendMessage(Message.obtain(handler, 1, Map.of("resultStatus", "9000",
                "result", "success=\"true\"&result_code=\"200\"&auth_code=\"A1\"&user_id=\"2088\"")));
        awaitPost(M + "bindingAliAccount.json");
        assertEquals(Map.of("authCode", "A1"), server.last(M + "getAliUserInfo.json").fields);
        assertEquals(Map.of("aliAvatar", "a.png", "aliNickName", "支付宝张三", "aliUserId", "2088"), server.last(M + "bindingAliAccount.json").fields);
    }
}
