/*
 * Gson model of the MAC request's answer, holding a single mac string.
 */
package app.belmeVo.com.data.model.login;

public class MacResponse {
    public String mac;
}
