/*
 * Gson model of a sign-in answer. The account saved on success comes from the user_info
 * credentials and the server_info url and port.
 */
package app.belmeVo.com.data.model.login;

public class LoginResponse {
    public UserInfo user_info;
    public ServerInfo server_info;

    public static class UserInfo {
        public String username;
        public String password;
    }

    public static class ServerInfo {
        public String url;
        public String port;
    }
}
