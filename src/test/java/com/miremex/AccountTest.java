/*
 * Runs the account screens under Robolectric: login, nickname change, forgotten-password lookup,
 * reset mail, password recovery by SMS and password change. Each step types into a field, clicks a
 * button and waits until the expected text shows up as a toast or as the message of the latest
 * AlertDialog. Results are then checked against the activity's result, the next started activity,
 * the ShopServer test server's records and the locally cached user info. Tests that need a
 * signed-in user call the inherited login helper first.
 */
package com.miremex;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.*;
import com.miremex.common.util.UserDataUtil;
import com.miremex.server.ShopServer;
import com.miremex.usercenter.*;
import com.miremex.usercenter.login.*;
import com.miremex.usercenter.password.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;
import static com.miremex.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

public class AccountTest extends TestSupport {
    /**
     * M is the mobile number and E the mail address of the test account, PW is its current
     * password and NEW is the password that passwords() types in.
     */
    static final String M = "13800000001", E = "tester@mail.example", PW = "abc12345", NEW = "newpass1";

    /**
     * setup() takes the activity through create, start and resume. Callers that need no extra pass
     * an empty key and value.
     */
    static <T extends Activity> T go(Class<T> c, String k, String v) {
        return Robolectric.buildActivity(c, new Intent().putExtra(k, v)).setup().get();
    }

    /**
     * Dialog and Activity share no findViewById supertype, so the lookup depends on the runtime
     * type; anything that is not a Dialog is cast to Activity.
     */
    static View find(Object w, int id) {
        return w instanceof Dialog ? ((Dialog) w).findViewById(id) : ((Activity) w).findViewById(id);
    }

    static TextView field(Object w, int id) {
        View v = find(w, id);
        // Compound input widgets are ViewGroups that wrap their EditText under widget_et_input, so
        // such an id is resolved to that inner field. A plain TextView id is returned as it is.
        return v instanceof ViewGroup ? v.findViewById(widget_et_input) : (TextView) v;
    }

    static void see(String msg) {
        // Because && binds tighter than ||, the dialog branch needs both the AlertDialog type
        // check and a matching message.
        idleUntil(() -> msg.equals(ShadowToast.getTextOfLatestToast())
                || ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && msg.contentEquals(field(ShadowDialog.getLatestDialog(), android.R.id.message).getText()));
    }

    static void step(Object w, int f, String s, int b, String msg) {
        // An f of 0 means click only, as in the first login step where the empty form must be
        // rejected.
        if (f != 0) field(w, f).setText(s);
        find(w, b).performClick();
        see(msg);
    }

    static void passwords(Activity a) {
        field(a, password_et_activity_modify_password).setText(NEW);
        field(a, password_confirm_et_activity_modify_password).setText(NEW);
    }

    @Test
    public void login() {
        Activity a = go(LoginActivity.class, "REDIRECTURL", "r");
        int in = login_bn_activity_login;
        step(a, 0, null, in, "请输入用户名、手机号或邮箱");
        field(a, account_et_activity_login).setText("tester");
        step(a, password_et_activity_login, "abc", in, "用户名或密码错误");
        field(a, password_et_activity_login).setText(PW);
        a.findViewById(in).performClick();
        // A successful login finishes the screen and echoes the redirect extra back in its result
        // intent.
        idleUntil(a::isFinishing);
        assertTrue(shadowOf(a).getResultCode() == Activity.RESULT_OK
                && "r".equals(shadowOf(a).getResultIntent().getStringExtra("REDIRECTURL")));
        a.findViewById(forget_tv_activity_login).performClick();
        // filterEquals compares only the component and action, not the extras.
        assertTrue(shadowOf(a).getNextStartedActivity().filterEquals(new Intent(a, ForgetPasswordActivity.class)));
    }

    @Test
    public void nickname() {
        login("tester", PW);
        Activity a = go(ModifyNickNameActivity.class, "", "");
        int f = nickname_et_activity_modify_nickname;
        assertTrue("测试用户".contentEquals(field(a, f).getText()));
        step(a, f, "", base_right_tv, "请输入昵称");
        step(a, f, "小测", base_right_tv, "昵称修改成功");
        assertTrue(a.isFinishing() && shadowOf(a).getResultCode() == Activity.RESULT_OK);
        assertEquals("小测", ShopServer.user("tester").getString("strNickname"));
        // The new nickname must reach both the server record and the local user cache.
        assertEquals("小测", UserDataUtil.getInstance(a).getUserInfo().getStrNickname());
    }

    @Test
    public void forgetPassword() {
        Activity a = go(ForgetPasswordActivity.class, "", "");
        int f = multiaccount_et_activity_forget_password;
        View next = a.findViewById(next_bn_activity_forget_password);
        field(a, f).setText(M);
        assertTrue(next.isEnabled());
        a.findViewById(widget_iv_clear).performClick();
        assertFalse(next.isEnabled());
        // Each row holds the typed input, the extra key and the value expected under it: a mobile
        // number is passed on as the mobile extra, while a user name is resolved to the account's
        // mail address.
        for (String[] c : new String[][] {{M, "mobile", M}, {"tester", "email", E}}) {
            field(a, f).setText(c[0]);
            next.performClick();
            idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(c[2], shadowOf(a).getNextStartedActivity().getStringExtra(c[1]));
        }
        step(a, f, "nobody", next.getId(), "该账号不存在");
    }

    @Test
    public void resetMail() {
        // The cases are a known address, an unknown user and a network failure. The third replaces
        // the screen's OkHttp client through reflection with one whose DNS returns no addresses,
        // so the request cannot connect, and only the first case produces a mail.
        String[][] cases = {{E, "重置密码邮件已发送至 " + E}, {"nobody", "该用户不存在"}, {E, "发送失败"}};
        for (String[] c : cases) {
            Activity a = go(ReSetPassWordEmailActivity.class, "email", c[0]);
            // The identity comparison works because c walks the array's own rows.
            if (c == cases[2]) setField(getField(getField(a, "resetPassWordNetData"), "nftsOKhttpClient"), "okHttpClient",
                    new okhttp3.OkHttpClient.Builder().dns(h -> java.util.Collections.emptyList()).build());
            a.findViewById(send_bn_activity_reset_password_email).performClick();
            idleUntil(() -> field(a, result_tv_activity_reset_password_email).getText().toString().startsWith(c[1]));
        }
        assertEquals(1, ShopServer.mails(E).size());
    }

    @Test
    public void recoveryBySms() {
        Activity f = go(ForgetPasswordActivity.class, "", "");
        Activity a = go(ModifyPasswordActivity.class, "mobile", M);
        TextView bn = a.findViewById(getcode_bn_activity_modify_password);
        int ok = confirm_bn_activity_modify_password, code = code_et_activity_modify_password;
        // The main looper is advanced 300 ms on each poll until the image captcha dialog shows a
        // picture.
        idleUntil(() -> {
            shadowOf(a.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            ImageView i = ShadowDialog.getLatestDialog().findViewById(captcha_iv_dialog_image_captcha);
            return i != null && i.getDrawable() != null;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        int in = code_et_dialog_image_captcha, send = confirm_bn_dialog_image_captcha;
        // Appending "0" spoils the captcha. The get-code button then shows its retry label, and
        // only the correct captcha sends the SMS and starts the countdown.
        step(d, in, ShopServer.captcha(M) + "0", send, "图片验证码错误");
        assertTrue("重新获取".contentEquals(bn.getText()));
        step(d, in, ShopServer.captcha(M), send, "短信验证码已发送");
        assertTrue(!d.isShowing() && "60秒后重发".contentEquals(bn.getText()));
        passwords(a);
        // Confirm stays disabled until a code is typed; the code with "0" appended enables it but
        // must be rejected by the server.
        assertFalse(a.findViewById(ok).isEnabled());
        String sms = ShopServer.smsInbox(M).get(0);
        field(a, code).setText(sms + "0");
        assertTrue(a.findViewById(ok).isEnabled());
        step(a, 0, null, ok, "短信验证码错误");
        step(a, code, sms, ok, "密码修改成功");
        // A successful recovery also finishes the forgot-password screen opened earlier.
        assertTrue(a.isFinishing() && f.isFinishing());
        idleUntil(login(M, NEW)::isFinishing);
    }

    @Test
    public void changePassword() {
        login("tester", PW);
        Activity a = go(ModifyPasswordActivity.class, "", "");
        int old = old_password_et_activity_modify_password, ok = confirm_bn_activity_modify_password;
        Object t = field(a, old).getTransformationMethod();
        find(a, old).findViewById(widget_iv_eye).performClick();
        // The eye icon swaps the transformation method that hides the password. With a signed-in
        // user and no mobile extra, the old-password row is shown and the SMS code row is hidden.
        assertTrue(t != field(a, old).getTransformationMethod() && find(a, old).isShown()
                && !find(a, code_layout_activity_modify_password).isShown());
        passwords(a);
        step(a, old, "abc", ok, "原密码错误");
        step(a, old, PW, ok, "密码修改成功");
        // The cached password is stored encrypted, so it is compared after going through the test
        // server's private static decrypt.
        assertEquals(NEW, callStaticMethod(ShopServer.class, "decrypt",
                ClassParameter.from(String.class, UserDataUtil.getInstance(a).getUserInfo().getStrAPPPwd())));
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith(".MainActivity"));
    }
}
