/*
 * Holds a login result: a user with id and name, and a token with its type and value. Every field
 * has a getter but no setter, so values arrive only by direct field filling, and a missing user or
 * token object stays null.
 */
package com.zenrotor.mall.module.user.entity;

/**
 * 登录结果：用户和令牌
 */
public class LoginBean {
    private UserBean user;
    private JwtBean jwt;

    public UserBean getUser() {
        return user;
    }

    public JwtBean getJwt() {
        return jwt;
    }

    public static class UserBean {
        private String id;
        private String userName;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }
    }

    public static class JwtBean {
        private String token_type;
        private String access_token;

        public String getToken_type() {
            return token_type;
        }

        public String getAccess_token() {
            return access_token;
        }
    }
}
