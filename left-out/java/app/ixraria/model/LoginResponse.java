/*
 * Holds a login result as three read-only values, an int success flag, a message and a User, with
 * getters and a text rendering.
 */
package app.ixraria.model;

import tb.b_2;

public final class LoginResponse {

    @b_2("success")
    private int success;

    @b_2("message")
    private String message;

    @b_2("user")
    private User user;

    public final String getMessage() {
        return message;
    }

    public final int getSuccess() {
        return success;
    }

    public final User getUser() {
        return user;
    }

    @Override
    public final String toString() {
        // The user part comes from User.toString, or reads null when no user is set.
        return "LoginResponse{" +
                "success = '" + success + '\'' +
                ",message = '" + message + '\'' +
                ",user = '" + user + '\'' +
                "}";
    }
}
