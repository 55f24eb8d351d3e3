/*
 * Carries sign-in inputs in one of two shapes, chosen by constructor: activation code, uid, MAC
 * and app, or username and password. Fields of the unused shape stay null. Only the constructors
 * assign fields, so an instance does not change after it is built.
 */
package app.belmeVo.com.data.model.login;

public class LoginBody {
    private String activeCode, uid, macAddress, app, username, password;

    public LoginBody(String activeCode, String uid, String macAddress, String app) {
        this.activeCode = activeCode;
        this.uid = uid;
        this.macAddress = macAddress;
        this.app = app;
    }

    public LoginBody(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public String getUid() {
        return uid;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getApp() {
        return app;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
