// Stand-in for the JuHe channel SDK's signed-in player: the nine values that the game reads,
// given when it is made.
package com.gartavia.utils;

public class JuHeUserInfo {
    private final String channel_id;
    private final String channel_name;
    private final String channel_userid;
    private final String code;
    private final String msg;
    private final String juhe_nickname;
    private final String juhe_token;
    private final String juhe_userid;
    private final String juhe_username;

    public JuHeUserInfo(String channel_id, String channel_name, String channel_userid, String code, String msg,
                        String juhe_nickname, String juhe_token, String juhe_userid, String juhe_username) {
        this.channel_id = channel_id;
        this.channel_name = channel_name;
        this.channel_userid = channel_userid;
        this.code = code;
        this.msg = msg;
        this.juhe_nickname = juhe_nickname;
        this.juhe_token = juhe_token;
        this.juhe_userid = juhe_userid;
        this.juhe_username = juhe_username;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getChannel_userid() {
        return channel_userid;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getJuhe_nickname() {
        return juhe_nickname;
    }

    public String getJuhe_token() {
        return juhe_token;
    }

    public String getJuhe_userid() {
        return juhe_userid;
    }

    public String getJuhe_username() {
        return juhe_username;
    }
}
