/*
 * The outer class has no fields of its own. Only the nested user type is used, and it is read
 * straight from the reply.
 */
package com.prireria.food.bean;

import java.io.Serializable;

/**
 * The user object (info.data_info) of the login, register and profile-edit replies.
 */
public class Login_bean {

    /**
     * Serializable, so a user can be kept whole and read back later. All values, user_id included,
     * are strings with getters only.
     */
    public static class DataInfoBean implements Serializable {
        private String user_id;
        private String user_name;
        private String avatar;
        private String sex;
        private String birthday;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }
    }
}
