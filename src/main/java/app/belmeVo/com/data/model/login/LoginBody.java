package app.belmeVo.com.data.model.login;

public class LoginBody {
    private String acive, uid, macAddress, app, username, password;

    public LoginBody(String acive, String uid, String macAddress, String app) {
        this.acive = acive;
        this.uid = uid;
        this.macAddress = macAddress;
        this.app = app;
    }

    public LoginBody(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getAcive() {
        return acive;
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
