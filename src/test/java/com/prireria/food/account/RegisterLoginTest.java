/*
 * Covers the SMS-code registration, password login and password recovery screens reached from the
 * account tab's login prompt. Each flow types into the screen, taps a button, then waits for the
 * toast the screen shows, and checks the result through the saved user and the main screen's name
 * after returning. Codes come from smsCode for the phone typed on the screen, so the server knows
 * the code the test uses. The refusal tests also assert the screen stays open and nobody is saved
 * as logged in.
 */
package com.prireria.food.account;

import android.app.Activity;
import android.widget.Button;

import com.prireria.food.R;
import com.prireria.food.activity.Activity_Main;
import com.prireria.food.activity.info.Activity_Login;
import com.prireria.food.activity.info.Activity_Pwdcode;
import com.prireria.food.activity.info.Activity_Register;
import com.prireria.food.activity.info.Activity_pwd;
import com.prireria.food.util.PreferenceHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register by SMS code, login, password recovery. */
public class RegisterLoginTest extends AccountScreens {

    @Test
    public void registerFromTheAccountTabLogsIn() throws Exception {
        Activity_Main main = accountTab();
        assertEquals("登录", shown(main, R.id.fragment_info_name));
        // While logged out, the name opens the registration screen.
        click(main, R.id.fragment_info_name);
        Activity reg = next(main);
        assertTrue(reg instanceof Activity_Register);

        String phone = newPhone();
        type(reg, R.id.login_et_phone, phone);
        String code = smsCode(reg, phone);
        waitToast("验证码已发送");
        Button codeButton = (Button) reg.findViewById(R.id.login_btn_yzm);
        // After a code is sent, the button shows a countdown in parentheses and cannot be tapped.
        assertTrue(codeButton.getText().toString().matches("已发送\\(\\d+\\)"));
        assertFalse(codeButton.isClickable());

        type(reg, R.id.login_et_num, code);
        click(reg, R.id.login_button);
        waitToast("登录成功");
        assertTrue(reg.isFinishing());
        assertEquals(phone, savedUser().getUser_name());
        backToMain();
        assertEquals(phone, shown(main, R.id.fragment_info_name));
    }

    @Test
    public void registerRefusesBadInput() throws Exception {
        Activity_Main main = accountTab();
        click(main, R.id.fragment_info_name);
        Activity reg = next(main);
        // Ten digits, one short of a valid mobile number.
        type(reg, R.id.login_et_phone, "1391234567");
        click(reg, R.id.login_btn_yzm);
        waitToast("请输入正确手机号码");
        assertFalse(shown(reg, R.id.login_btn_yzm).startsWith("已发送"));

        // An empty phone on login is refused before any request.
        type(reg, R.id.login_et_phone, "");
        click(reg, R.id.login_button);
        waitToast("请输入完整信息");

        // A code the server did not send: it refuses, the screen stays and nobody is logged in.
        String phone = newPhone();
        type(reg, R.id.login_et_phone, phone);
        String code = smsCode(reg, phone);
        // Chooses a code certain to differ from the one sent, so the wrong-code refusal cannot
        // pass by chance.
        type(reg, R.id.login_et_num, code.equals("000000") ? "111111" : "000000");
        click(reg, R.id.login_button);
        waitToast("登录失败");
        assertFalse(reg.isFinishing());
        assertNull(savedUser());
    }

    /** Register's 登录 → login's 找回密码 → code → verify → new password → login with it. */
    @Test
    public void recoveredPasswordLogsIn() throws Exception {
        Activity_Main main = accountTab();
        String phone = registerUser();
        PreferenceHelper.write(app(), "user", "info", ""); // logged out again
        backToMain();
        click(main, R.id.fragment_info_name);
        Activity reg = next(main);
        // On the registration screen the toolbar's right text leads to password login, and on the
        // login screen to password recovery.
        click(reg, R.id.info_toolbar_tv_submit);
        Activity login = next(reg);
        assertTrue(login instanceof Activity_Login);
        click(login, R.id.info_toolbar_tv_submit);
        Activity pwdcode = next(login);
        assertTrue(pwdcode instanceof Activity_Pwdcode);

        type(pwdcode, R.id.login_et_phone, phone);
        type(pwdcode, R.id.login_et_num, smsCode(pwdcode, phone));
        click(pwdcode, R.id.login_button);
        // Verifying the code opens the new-password screen.
        waitToast("验证成功");
        Activity pwd = next(pwdcode);
        assertTrue(pwd instanceof Activity_pwd);
        type(pwd, R.id.edit_nc_et, "sesame7");
        // The first change fails offline; the second, online, must still succeed on the same
        // screen.
        offline(true); // the change fails: its dialog closes and the user is told
        click(pwd, R.id.info_toolbar_tv_submit);
        waitNetworkError();
        offline(false);
        click(pwd, R.id.info_toolbar_tv_submit);
        waitToast("修改成功");

        // After the change, the screen opens password login.
        Activity login2 = next(pwd);
        assertTrue(login2 instanceof Activity_Login);
        type(login2, R.id.login_et_phone, phone);
        type(login2, R.id.login_et_pwd, "sesame7");
        click(login2, R.id.login_button);
        waitToast("登录成功");
        assertTrue(login2.isFinishing());
        assertEquals(phone, savedUser().getUser_name());
        backToMain();
        assertEquals(phone, shown(main, R.id.fragment_info_name));
    }

    @Test
    public void loginAndRecoveryShowRefusals() throws Exception {
        accountTab();
        // A user registered by SMS has no password, which is what the login refusal below needs.
        String phone = registerUser(); // registered by SMS: no password yet
        PreferenceHelper.write(app(), "user", "info", "");
        Activity login = start(Activity_Login.class);
        click(login, R.id.login_button);
        waitToast("请输入完整信息");
        type(login, R.id.login_et_phone, phone);
        type(login, R.id.login_et_pwd, "guess");
        click(login, R.id.login_button);
        waitToast("该账号未设置密码，请通过找回密码设置");
        assertFalse(login.isFinishing());
        assertNull(savedUser());

        Activity pwdcode = start(Activity_Pwdcode.class);
        type(pwdcode, R.id.login_et_phone, newPhone());
        click(pwdcode, R.id.login_btn_yzm);
        // Asking for a code for an unregistered number is refused.
        waitToast("该手机号未注册");
        type(pwdcode, R.id.login_et_phone, phone);
        type(pwdcode, R.id.login_et_num, "000000");
        click(pwdcode, R.id.login_button);
        // The wrong code is refused and the screen stays.
        waitToast("验证码错误");
        assertFalse(pwdcode.isFinishing());
    }
}
