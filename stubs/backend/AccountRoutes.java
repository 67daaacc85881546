// Stand-in for the backend (see BackendStandIn): the calls of the start and the sign-in — the
// agreement popup, the view configuration, SMS codes, code login, WeChat login and binding, token
// refresh, the user's info, user centre, the bottom navigation's notice flag, and binding WeChat to
// the signed-in account from a web page. A user who signs up with a phone number also gets a new
// adviser account (served by MyRoutes, read at the end of each login).
package backend;

import com.google.gson.JsonObject;

class AccountRoutes implements BackendStandIn.Routes {

    private static final int TOKEN_SECONDS = 7200;

    @Override
    public void register(final BackendStandIn b) {
        b.on("GET", "/api/pageContent/AppFirstPopupAgreement", call -> b.ok(b.store.get("agreement")));
        b.on("GET", "/api/AppViewConfigurations", call -> b.ok(b.list("viewConfigurations")));

        b.on("POST", "/api/account/ValidateCode", call -> {
            String phone = call.param("phoneNumber");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return b.error(400, "InvalidPhoneNumber", "手机号码格式不正确");
            }
            b.sendCode(phone);
            return b.ok(null);
        });

        b.on("POST", "/api/account/login/sms", call -> {
            String phone = call.param("phoneNumber");
            if (!b.useCode(phone, call.param("validateCode"))) {
                return b.error(400, "InvalidValidateCode", "验证码错误");
            }
            return b.raw(login(b, userByPhone(b, phone)));
        });

        // WeChat hands the app a one-time code; its open-auth host turns it into the account's data.
        b.on("GET", "/api/wechat/app/encryptedUserInfo/{appId}", call -> {
            JsonObject account = b.find("wechatAccounts", "authCode", call.param("code"));
            if (account == null) {
                return b.error(400, "InvalidCode", "invalid code");
            }
            JsonObject auth = new JsonObject();
            auth.add("uid", account.get("uid"));
            auth.add("encryptedData", account.get("encryptedData"));
            auth.add("iv", account.get("iv"));
            return b.raw(auth);
        });

        b.on("POST", "/api/account/login/partner", call -> {
            JsonObject user = b.find("users", "wechatUid", call.param("uid"));
            if (user == null) {
                // An unknown WeChat account must first be bound to a phone number.
                return b.error(400, "srv.identity:100009", "请绑定手机号");
            }
            return b.raw(login(b, user));
        });

        b.on("POST", "/api/account/register/mixed", call -> {
            String phone = call.param("phoneNumber");
            if (!b.useCode(phone, call.param("validateCode"))) {
                return b.error(400, "InvalidValidateCode", "验证码错误");
            }
            JsonObject user = userByPhone(b, phone);
            if (call.param("uid") != null) {
                user.addProperty("wechatUid", call.param("uid"));
            }
            return b.raw(login(b, user));
        });

        b.on("POST", "/api/account/login/refresh", call -> {
            String userId = b.useRefreshToken(call.param("refreshToken"));
            if (userId == null) {
                return b.error(400, "InvalidRefreshToken", "invalid refresh token");
            }
            JsonObject tokens = b.issueTokens(userId);
            tokens.addProperty("expiresIn", TOKEN_SECONDS);
            return b.raw(tokens);
        });

        b.on("GET", "/api/My/UserInfo", call -> {
            JsonObject user = signedIn(b, call);
            if (user == null) {
                return b.unauthorized();
            }
            JsonObject info = new JsonObject();
            info.add("userId", user.get("userId"));
            info.add("name", user.get("name"));
            info.add("referralCode", user.get("referralCode"));
            return b.ok(info);
        });

        b.on("GET", "/api/My/UserCenter", call -> {
            JsonObject user = signedIn(b, call);
            return user == null ? b.unauthorized() : b.ok(user);
        });

        // A web page binds the signed-in account to the WeChat account that answered with this code.
        b.on("POST", "/api/Account/BindProviderCode", call -> {
            JsonObject user = signedIn(b, call);
            if (user == null) {
                return b.unauthorized();
            }
            JsonObject account = b.find("wechatAccounts", "authCode", call.param("LoginProviderCode"));
            if (account == null) {
                return b.error(400, "InvalidCode", "invalid code");
            }
            user.add("wechatUid", account.get("uid"));
            return b.ok(true);
        });

        b.on("GET", "/api/Health/BottomNavigationInfo", call -> {
            JsonObject user = signedIn(b, call);
            if (user == null) {
                return b.unauthorized();
            }
            JsonObject qty = new JsonObject();
            qty.addProperty("anyServiceNotice", b.find("notices", "userId", user.get("userId").getAsString()) != null);
            return b.ok(qty);
        });
    }

    static JsonObject signedIn(BackendStandIn b, BackendStandIn.Call call) {
        return call.userId == null ? null : b.find("users", "userId", call.userId);
    }

    private static JsonObject userByPhone(BackendStandIn b, String phone) {
        JsonObject user = b.find("users", "phoneNumber", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", String.valueOf(b.list("users").size() + 1));
            user.addProperty("phoneNumber", phone);
            user.addProperty("name", phone.substring(7));
            user.addProperty("referralCode", "R" + phone.substring(5));
            b.list("users").add(user);
            adviserAccount(b, user);
        }
        return user;
    }

    /** A new adviser's account: the lowest level, no points, no studio opened yet. */
    private static void adviserAccount(BackendStandIn b, JsonObject user) {
        String userId = user.get("userId").getAsString();
        if (b.find("dietitianAccounts", "userId", userId) == null) {
            JsonObject account = new JsonObject();
            account.addProperty("userId", userId);
            account.addProperty("dietitianId", userId);
            account.add("dietitianName", user.get("name"));
            account.addProperty("headImgUrl", "");
            account.addProperty("level", 1);
            account.addProperty("levelName", "铜牌顾问");
            account.addProperty("nextLevel", 2);
            account.addProperty("nextLevelName", "银牌顾问");
            account.addProperty("upgradeNeedPoints", 1000);
            account.addProperty("isOpenedDietitian", false);
            b.list("dietitianAccounts").add(account);
        }
    }

    private static JsonObject login(BackendStandIn b, JsonObject user) {
        JsonObject result = b.issueTokens(user.get("userId").getAsString());
        result.addProperty("expiredIn", TOKEN_SECONDS);
        return result;
    }
}
