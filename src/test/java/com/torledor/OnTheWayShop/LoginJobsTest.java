/*
 * Drives the login, password reset, password binding and shop application screens under
 * Robolectric against a scripted local server. It checks which screen each login reply leads to,
 * which fields each request posts, what ends up in Hawk and Http.user_session, and which toasts
 * the local input checks give. setUp queues the SMS-code and user-signature replies most flows
 * need, while tests queue their login reply through smsLogin or pwdLogin. Those helpers open the
 * launcher screen, type a fixed phone and credential, and use follow to wait for the started
 * screen. Results of child screens such as the address picker, image picker and password reset are
 * passed back to their parent by hand with receiveResult.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.library.http.Http;
import com.luck.picture.lib.PictureSelectorActivity;
import com.orhanobut.hawk.Hawk;
import com.torledor.OnTheWayShop.dto.QNYDto;
import com.torledor.OnTheWayShop.ui.MainActivity;
import com.torledor.OnTheWayShop.ui.login.ApplyActivity;
import com.torledor.OnTheWayShop.ui.login.ApplyStatusActivity;
import com.torledor.OnTheWayShop.ui.login.ForgotPwdFirstActivity;
import com.torledor.OnTheWayShop.ui.login.ForgotPwdSecondActivity;
import com.torledor.OnTheWayShop.ui.login.LoginActivity;
import com.torledor.OnTheWayShop.ui.login.UserAgrActivity;
import com.torledor.OnTheWayShop.ui.setting.logistics.BindPassWordActivity;
import com.torledor.OnTheWayShop.widget.area.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Endpoint paths relative to the server base, matched against recorded request paths.
     */
    private static final String MSG = "api/common/msg.json", BY_MSG = "api/shop/auths/loginByMsg.json",
            LOGIN = "api/shop/auths/login.json", SIG = "api/shop/auths/getUserSig.json",
            SET_PWD = "api/shop/auths/setPassword.json", SHOP_IN = "api/shop/auths/shopIn.json";
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        // The code-sending endpoint answers with an empty JSON string; only the posted fields
        // matter.
        server.ok(MSG, "\"\"");
        // Every successful login asks for this signature, and login_im is stored from it as
        // "shop1", not from the login reply's im "im0"; failuresShowTheServerOrImMessage swaps in
        // an empty userSig.
        server.ok(SIG, "{\"im\":\"shop1\",\"userSig\":\"sig1\"}");
    }

    @After
    public void tearDown() throws Exception {
        Screens.done(server);
    }

    /**
     * Login reply whose four numbers pick the next screen, as
     * loginRoutesByIsPasswordIsSubmitAuditTypeAndStatus traces: bean(2, 1, 1, 1) leads to
     * BindPassWordActivity, bean(1, 1, 1, 2) to ApplyActivity, bean(1, 2, 1, 3) to the refusal
     * page and bean(1, 2, 1, 2) to MainActivity.
     */
    private static String bean(int isPassword, int isSubmit, int auditType, int auditStatus) {
        return "{\"authentication\":\"s1\",\"im\":\"im0\",\"avatar\":\"a.png\",\"nickName\":\"小店\",\"isPassword\":" + isPassword
                + ",\"isSubmit\":" + isSubmit + ",\"auditType\":" + auditType + ",\"auditStatus\":" + auditStatus
                + ",\"auditIdea\":\"证照不清\",\"platformServiceTel\":\"400-100\"}";
    }

    /** The start screen, opened by the launcher's intent. */
    private static LoginActivity loginScreen() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Opened with the package's launch intent, so the screen under test is the one the
        // launcher starts.
        return Screens.open(LoginActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** SMS login with the code typed; returns the screen it leads to. */
    private Activity smsLogin(String reply) throws Exception {
        server.ok(BY_MSG, reply);
        LoginActivity login = loginScreen();
        Screens.type(login, R.id.et_fast_phone, "13800001111");
        Screens.type(login, R.id.et_code, "1234");
        Screens.click(login, R.id.btn_login);
        return follow(login);
    }

    private Activity pwdLogin(String reply) throws Exception {
        server.ok(LOGIN, reply);
        // The password screen is reached from the login screen's password_login link, not opened
        // directly.
        Activity pwd = Screens.next(clicked(loginScreen(), R.id.password_login));
        Screens.type(pwd, R.id.et_fast_phone, "13800001111");
        Screens.type(pwd, R.id.et_pwd, "pw1");
        Screens.click(pwd, R.id.btn_ok);
        return follow(pwd);
    }

    /**
     * Returns the screen so a click can feed straight into Screens.next.
     */
    private static Activity clicked(Activity screen, int id) {
        Screens.click(screen, id);
        return screen;
    }

    /** Waits for the request behind the screen to end and opens the screen it started. */
    private static Activity follow(Activity from) throws Exception {
        // peekNextStartedActivity leaves the started intent queued, so Screens.next can still take
        // it once the asynchronous reply has arrived.
        Screens.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Screens.next(from);
    }

    private static void toast(Activity screen, int id, String message) {
        Screens.click(screen, id);
        assertEquals(message, Screens.lastToast());
    }

    @Test
    public void L1_smsLoginRoutesToMain() throws Exception {
        LoginActivity login = loginScreen();
        Screens.type(login, R.id.et_fast_phone, "13800001111");
        Screens.click(login, R.id.btn_code);
        TextView code = login.findViewById(R.id.btn_code);
        Screens.await(() -> code.getText().toString().matches("\\d\\d秒后再次获取") && !code.isClickable());
        assertEquals(Map.of("mobile", "13800001111", "sendType", "1", "userType", "3"), server.last(MSG).fields);
        // Advances the main looper's clock by 61 seconds, so the countdown runs out without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", code.getText().toString());

        server.ok(BY_MSG, bean(1, 2, 1, 2));
        Screens.type(login, R.id.et_code, "1234");
        Screens.click(login, R.id.btn_login);
        assertTrue(follow(login) instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertEquals(Map.of("mobile", "13800001111", "code", "1234"), server.last(BY_MSG).fields);
        // The signature request carries the session "s1" from the login reply, the same value left
        // in Http.user_session.
        assertEquals("s1", server.last(SIG).session);
        assertEquals("s1", Http.user_session);
        assertEquals(true, Hawk.get("has_login"));
        assertEquals("shop1", Hawk.get("login_im"));
        assertEquals("sig1", Hawk.get("login_im_sig"));
        assertEquals("2", Hawk.get("login_audit_status"));
        assertEquals("小店", Hawk.get("login_user_name"));
        assertEquals("a.png", Hawk.get("login_avatar"));
    }

    @Test
    public void L2_passwordLoginRoutesToMain() throws Exception {
        assertTrue(pwdLogin(bean(1, 2, 1, 2)) instanceof MainActivity);
        assertEquals(Map.of("mobile", "13800001111", "password", "pw1"), server.last(LOGIN).fields);
        assertEquals("sig1", Hawk.get("login_im_sig"));
    }

    @Test
    public void L3_forgotPasswordResetsBySms() throws Exception {
        server.ok("api/shop/auths/check_phone.json", "\"\"");
        server.ok(SET_PWD, "\"\"");
        Activity pwd = Screens.next(clicked(loginScreen(), R.id.password_login));
        Screens.type(pwd, R.id.et_fast_phone, "13800001111");
        Activity first = Screens.next(clicked(pwd, R.id.txt_forgot));
        assertTrue(Screens.visibleText(first).contains("请输入138****1111收到的短信验证码"));
        Screens.click(first, R.id.btn_code);
        Screens.await(() -> !"获取验证码".contentEquals(first.<TextView>findViewById(R.id.btn_code).getText()));
        assertEquals(Map.of("mobile", "13800001111", "sendType", "3", "userType", "3"), server.last(MSG).fields);
        Screens.type(first, R.id.et_code, "5678");
        Screens.click(first, R.id.btn_next);
        Activity second = follow(first);
        assertEquals(Map.of("phone", "13800001111", "code", "5678"), server.last("api/shop/auths/check_phone.json").fields);
        Screens.type(second, R.id.et_pwd_1, "new1");
        Screens.type(second, R.id.et_pwd_2, "new1");
        Screens.click(second, R.id.btn_ok);
        Screens.await(second::isFinishing);
        assertEquals("密码修改成功", Screens.lastToast());
        assertEquals(Map.of("phone", "13800001111", "password", "new1", "repeatPassword", "new1"), server.last(SET_PWD).fields);
        ShadowActivity shadow = shadowOf(second);
        // The second screen's result is passed back so the first screen can close itself as well.
        shadowOf(first).receiveResult(second.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        assertTrue(first.isFinishing());
    }

    @Test
    public void L4_firstSmsLoginSetsPasswordThenApplies() throws Exception {
        server.ok(SET_PWD, "\"\"");
        Activity bind = smsLogin(bean(2, 1, 1, 1));
        assertTrue(bind instanceof BindPassWordActivity);
        Screens.type(bind, R.id.et_password, "pw2");
        Screens.type(bind, R.id.et_enter_again, "pw2");
        Screens.click(bind, R.id.btn_determine);
        assertTrue(follow(bind) instanceof ApplyActivity);
        assertEquals(Map.of("phone", "13800001111", "password", "pw2", "repeatPassword", "pw2"), server.last(SET_PWD).fields);
    }

    @Test
    public void L5_applyChecksEachFieldPostsItAndShowsTheAudit() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Upload token of three colon-separated parts whose middle is URL-safe Base64 JSON.
        String token = "ak:sign:" + java.util.Base64.getUrlEncoder().encodeToString("{\"scope\":\"shop\",\"deadline\":4102444800}".getBytes());
        // The domain points at the local server's img/ path, so every uploaded image's URL starts
        // with that prefix, as checked below.
        server.ok("api/common/qiniu/getToken.json", "{\"domain\":\"" + server.baseUrl() + "img/\",\"token\":\"" + token + "\"}");
        server.ok(SHOP_IN, "\"提交成功\"");
        // A 40 by 30 PNG written under target; its width is read back from the stored upload.
        File png = new File("target/pick.png");
        ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        ApplyActivity apply = (ApplyActivity) smsLogin(bean(1, 1, 1, 1));
        // the upload token, asked for as the screen opens (an upload without it fails)
        Screens.await(() -> ReflectionHelpers.<QNYDto>getField(apply, "qnyDto").getToken() != null);
        toast(apply, R.id.btn_submit, "请输入店铺名称");
        Screens.type(apply, R.id.et_shop_name, "顺路小店");
        toast(apply, R.id.btn_submit, "请上传商家logo");
        pick(apply, () -> Screens.click(apply, R.id.ll_shop_log), png);
        assertEquals("已上传", apply.<TextView>findViewById(R.id.tv_upload_logo).getText().toString());
        toast(apply, R.id.btn_submit, "请选择地址");
        Activity address = Screens.next(clicked(apply, R.id.tv_address));
        toast(address, R.id.btn_confirm, "请选择所在地区");
        Screens.click(address, R.id.tv_area);
        // Province then city chosen from successive dialogs; this choice is posted as areaId
        // "320100" and areaName "江宁省金陵市".
        clickText(ShadowDialog.getLatestDialog(), "江宁省");
        clickText(ShadowDialog.getLatestDialog(), "金陵市");
        toast(address, R.id.btn_confirm, "请输入详细地址");
        Screens.type(address, R.id.et_address, "中山路5号");
        Screens.type(address, R.id.et_latitude, "32.05");
        Screens.type(address, R.id.et_longitude, "118.78");
        Screens.click(address, R.id.btn_confirm);
        // The address screen's result is passed back by hand so the application screen shows the
        // area and street.
        shadowOf(apply).receiveResult(address.getIntent(), shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        assertTrue(Screens.visibleText(apply).contains("江宁省金陵市\n"));
        assertTrue(Screens.visibleText(apply).contains("中山路5号\n"));
        // Clearing the street after the address screen filled it shows that the application screen
        // checks the field itself.
        Screens.type(apply, R.id.et_detailed_address, "");
        toast(apply, R.id.btn_submit, "输入详细地址");
        Screens.type(apply, R.id.et_detailed_address, "中山路6号");
        toast(apply, R.id.btn_submit, "请选择营业时间");
        Screens.click(apply, R.id.ll_select_data);
        Dialog hours = ShadowDialog.getLatestDialog();
        // The wheels are set by index, 8 and 18, which the screen shows as "08:00-18:00".
        hours.<WheelView>findViewById(R.id.startDateWheel).setCurrentItem(8, false);
        hours.<WheelView>findViewById(R.id.endDateWheel).setCurrentItem(18, false);
        hours.findViewById(R.id.done).performClick();
        assertTrue(Screens.visibleText(apply).contains("08:00-18:00\n"));
        toast(apply, R.id.btn_submit, "请输入客服电话");
        Screens.type(apply, R.id.et_phone, "025-1234");
        toast(apply, R.id.btn_submit, "请上传店铺资质");
        View grid = apply.findViewById(R.id.rv_qualification);
        // The qualification grid's first cell is reached with a raw touch through the list instead
        // of a view id.
        pick(apply, () -> tap(grid), png);
        toast(apply, R.id.btn_submit, "请输入真实姓名");
        Screens.type(apply, R.id.et_real_name, "张三");
        toast(apply, R.id.btn_submit, "请输入身份证号");
        Screens.type(apply, R.id.et_id_number, "320100199001011234");
        toast(apply, R.id.btn_submit, "请上传身份证正面");
        pick(apply, () -> Screens.click(apply, R.id.iv_id_img_on), png);
        toast(apply, R.id.btn_submit, "请上传身份证反面");
        pick(apply, () -> Screens.click(apply, R.id.iv_id_img_off), png);
        toast(apply, R.id.btn_submit, "请上传手持身份证照片");
        pick(apply, () -> Screens.click(apply, R.id.iv_id_img_handphoto), png);
        toast(apply, R.id.btn_submit, "请仔细阅读并同意商家入驻协议");
        Screens.click(apply, R.id.cb_agreement);
        Screens.click(apply, R.id.btn_submit);
        Activity status = follow(apply);

        Map<String, String> posted = server.last(SHOP_IN).fields;
        String img = server.baseUrl() + "img/";
        for (String field : new String[]{"logo", "image", "idCardFront", "idCardBack", "handPhoto"}) {
            // Each image field must be the img/ prefix followed by 36 hex digits and dashes, one
            // generated name per uploaded file.
            assertTrue(field + "=" + posted.get(field), posted.get(field).matches(java.util.regex.Pattern.quote(img) + "[-0-9a-f]{36}"));
        }
        // Five images give five uploads: logo, qualification, both sides of the ID card and the
        // hand-held photo.
        assertEquals(5, server.requests().stream().filter(r -> r.path.equals("upload")).count());
        // The stored logo file is read back by its generated name to check that the picked image
        // arrived whole.
        assertEquals(40, ImageIO.read(new File("target/uploads", posted.get("logo").substring(img.length()))).getWidth());
        Map.of("address", "中山路6号", "areaId", "320100", "areaName", "江宁省金陵市", "busineStartTime", "08:00",
                "busineEndTime", "18:00", "latitude", "32.05", "longitude", "118.78", "name", "顺路小店", "serviceTel", "025-1234",
                "contactName", "张三").forEach((field, value) -> assertEquals(field, value, posted.get(field)));
        assertEquals("320100199001011234", posted.get("idNum"));
        assertEquals("1", posted.get("type"));
        assertTrue(status instanceof ApplyStatusActivity);
        assertTrue(Screens.visibleText(status).contains("申请入驻\n审核中请耐心等待~\n"));
    }

    /** Opens the picker with the click, takes "相册", answers the gallery with the file and waits for the upload. */
    private void pick(Activity apply, Runnable open, File file) throws Exception {
        open.run();
        clickText(ShadowDialog.getLatestDialog(), "相册");
        Intent toPicker = shadowOf(apply).getNextStartedActivity();
        // The picker screen is built from the intent the dialog started, and it in turn asks the
        // system for content.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, toPicker).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The gallery result is answered with the file's URI, then the picker's own result is
        // relayed to the application screen.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(apply).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // A loading dialog stays up while the upload runs; the wait ends when it closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        Screens.await(() -> !loading.isShowing());
    }

    private static void clickText(Dialog dialog, String text) {
        clickText(dialog.getWindow().getDecorView(), text);
        Screens.idle();
    }

    /**
     * Depth-first search from the view for a TextView whose text equals text exactly; it clicks
     * the first match and returns performClick's result.
     */
    private static boolean clickText(View view, String text) {
        // A match whose performClick returns false does not stop the search, so a later view with
        // the same text can still be clicked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (clickText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A tap on the first row of a list. */
    private static void tap(View list) {
        View row = ((android.view.ViewGroup) list).getChildAt(0);
        // The centre of the first child of the list, in the list's own coordinates.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point make a tap that passes through the list's
        // touch handling.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
    }

    @Test
    public void L6_refusedAuditShowsReasonAndReapplies() throws Exception {
        Activity status = smsLogin(bean(1, 2, 1, 3));
        assertTrue(status instanceof ApplyStatusActivity);
        assertTrue(Screens.visibleText(status).contains(
                "申请入驻\n顺路拒绝了你的申请\n原因：证照不清\n重新申请\n有任何疑问请拨打平台客服电话400-100\n"));
        assertTrue(Screens.next(clicked(status, R.id.btn_apply)) instanceof ApplyActivity);
    }

    @Test
    public void L7_userAgreementLoadsTheServerArticle() throws Exception {
        Activity agreement = Screens.next(clicked(loginScreen(), R.id.tv_user_agreement));
        assertTrue(agreement instanceof UserAgrActivity);
        assertTrue(Screens.visibleText(agreement).startsWith("用户协议\n"));
        // The agreement is loaded as article 2 from the server base into the web view.
        assertEquals(server.baseUrl() + "api/common/article/view/2.jhtml",
                shadowOf((android.webkit.WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void inputChecksShowTheirMessagesAndPostNothing() throws Exception {
        LoginActivity login = loginScreen();
        toast(login, R.id.btn_code, "请输入手机号");
        toast(login, R.id.btn_login, "手机号不能为空");
        Screens.type(login, R.id.et_fast_phone, "13800001111");
        toast(login, R.id.btn_login, "验证码不能为空");
        Activity pwd = Screens.next(clicked(login, R.id.password_login));
        toast(pwd, R.id.txt_forgot, "请输入手机号");
        toast(pwd, R.id.btn_ok, "请输入手机号");
        Screens.type(pwd, R.id.et_fast_phone, "13800001111");
        toast(pwd, R.id.btn_ok, "请输入密码");
        // Opened directly without extras, so the phone on this screen is empty.
        Activity first = Screens.open(ForgotPwdFirstActivity.class, new Intent(pwd, ForgotPwdFirstActivity.class));
        toast(first, R.id.btn_code, "手机号为空");
        toast(first, R.id.btn_next, "请输入验证码");
        Activity second = Screens.open(ForgotPwdSecondActivity.class, new Intent(first, ForgotPwdSecondActivity.class));
        toast(second, R.id.btn_ok, "请输入密码");
        Screens.type(second, R.id.et_pwd_1, "a1");
        toast(second, R.id.btn_ok, "请再次输入密码");
        Screens.type(second, R.id.et_pwd_2, "a2");
        toast(second, R.id.btn_ok, "两次密码输入不一致");
        Activity bind = Screens.open(BindPassWordActivity.class, new Intent(pwd, BindPassWordActivity.class));
        toast(bind, R.id.btn_determine, "请输入密码");
        Screens.type(bind, R.id.et_password, "a1");
        toast(bind, R.id.btn_determine, "请再次输入密码");
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void loginRoutesByIsPasswordIsSubmitAuditTypeAndStatus() throws Exception {
        assertTrue(smsLogin(bean(1, 1, 1, 2)) instanceof ApplyActivity);
        assertTrue(Screens.visibleText(smsLogin(bean(1, 2, 1, 1))).contains("审核中请耐心等待~"));
        assertTrue(smsLogin(bean(1, 2, 1, 4)) instanceof MainActivity);
        assertTrue(smsLogin(bean(1, 2, 2, 1)) instanceof MainActivity);
        // The same reply, bean(1, 2, 2, 1), leads to MainActivity after SMS login but to
        // ApplyStatusActivity after password login.
        assertTrue(pwdLogin(bean(1, 2, 2, 1)) instanceof ApplyStatusActivity);
        assertTrue(pwdLogin(bean(1, 2, 1, 4)) instanceof MainActivity);
        assertTrue(pwdLogin(bean(2, 1, 1, 1)) instanceof BindPassWordActivity);
    }

    @Test
    public void failuresShowTheServerOrImMessage() throws Exception {
        server.fail(BY_MSG, 500, "验证码错误");
        LoginActivity login = loginScreen();
        Screens.type(login, R.id.et_fast_phone, "13800001111");
        Screens.type(login, R.id.et_code, "1");
        Screens.click(login, R.id.btn_login);
        Screens.await(() -> "验证码错误".equals(Screens.lastToast()));
        server.ok(BY_MSG, bean(1, 2, 1, 2));
        server.ok(SIG, "{\"im\":\"shop1\",\"userSig\":\"\"}");
        Screens.click(login, R.id.btn_login);
        Screens.await(() -> "登录IM失败，请稍后重试".equals(Screens.lastToast()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
