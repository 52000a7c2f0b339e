/*
 * Server stand-in: sign-in. An account named in seed.json gets its uid and its ticket, made on its first
 * sign-in and kept, so every device signed in to the account stays signed in.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class Accounts {

    static void register(AppServer server) {
        server.on("/acc/login", request -> {
            String account = request.str("account");
            for (JsonElement element : server.state.getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                if (user.has("account") && account.equals(user.get("account").getAsString())) {
                    if (!user.has("ticket")) {
                        user.addProperty("ticket", UUID.randomUUID().toString());
                    }
                    String ticket = user.get("ticket").getAsString();
                    Map<String, Object> login = new HashMap<>();
                    login.put("uid", user.get("uid").getAsLong());
                    login.put("ticket", ticket);
                    return login;
                }
            }
            throw new AppServer.ApiException(401, "账号不存在");
        });
    }
}
