package com.evdedor.classes

    // A user's id and default e-mail
    class UserSession(val userid: String, @JvmField var defaultEmail: String) {
        /**
         * False unless set after construction.
         */
        @JvmField var primary: Boolean = false
    }
