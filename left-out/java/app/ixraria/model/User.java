/*
 * Holds a user record as private fields, each tagged with a b_2 string that mostly repeats the
 * field name, and exposes only the premium flag plus a full text dump. No constructor or setter
 * appears, so the fields stay at Java defaults, null, false or 0, unless written by code outside
 * the class. Coordinates and timestamps are kept as plain Strings, with no parsing or checking
 * here.
 */
package app.ixraria.model;

import base.values.StringPool;

import core.constants.StringTable;

import tb.b_2;

public final class User {

    @b_2("lastName")
    private String lastName;

    @b_2("country")
    private String country;

    @b_2("gender")
    private String gender;

    @b_2("city")
    private String city;

    /**
     * The Java name carries an is prefix while the tag string stays premiumMember; the
     * receiveNotifications and deactivatedPremium flags follow the same pattern.
     */
    @b_2("premiumMember")
    private boolean isPremiumMember;

    @b_2("latitude")
    private String latitude;

    @b_2("platform")
    private String platform;

    @b_2("createdAt")
    private String createdAt;

    @b_2("emailAddress")
    private String emailAddress;

    /**
     * Tagged with the underscore-prefixed __v, and toString prints it under that name rather than
     * as version.
     */
    @b_2("__v")
    private int version;

    @b_2("state")
    private String state;

    @b_2("subscriptionProductId")
    private String subscriptionProductId;

    @b_2("longitude")
    private String longitude;

    @b_2("updatedAt")
    private String updatedAt;

    @b_2("profession")
    private String profession;

    @b_2("profilePictureUrl")
    private String profilePictureUrl;

    @b_2("facebookProfileId")
    private String facebookProfileId;

    @b_2("receiveNotifications")
    private boolean isReceiveNotifications;

    @b_2("salt")
    private String salt;

    @b_2("deactivatedPremium")
    private boolean isDeactivatedPremium;

    @b_2("ipAddress")
    private String ipAddress;

    @b_2("firstName")
    private String firstName;

    @b_2("resetPasswordToken")
    private String resetPasswordToken;

    @b_2("subscriptionExpirationDate")
    private String subscriptionExpirationDate;

    @b_2("resetPasswordExpires")
    private String resetPasswordExpires;

    @b_2("subscriptionPromoCode")
    private String subscriptionPromoCode;

    /**
     * As with version, the tag and the toString label use _id while the Java field is id.
     */
    @b_2("_id")
    private String id;

    @b_2("hash")
    private String hash;

    @b_2("username")
    private String username;

    /**
     * Only accessor in the class; it reads false until the field has been set.
     */
    public final boolean isPremiumMember() {
        return isPremiumMember;
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order with each value wrapped in single quotes, so a
        // null field prints as 'null'.
        return "User{" +
                "lastName = '" + lastName + '\'' +
                ",country = '" + country + '\'' +
                ",gender = '" + gender + '\'' +
                ",city = '" + city + '\'' +
                ",premiumMember = '" + isPremiumMember + '\'' +
                ",latitude = '" + latitude + '\'' +
                ",platform = '" + platform + '\'' +
                ",createdAt = '" + createdAt + '\'' +
                ",emailAddress = '" + emailAddress + '\'' +
                ",__v = '" + version + '\'' +
                ",state = '" + state + '\'' +
                ",subscriptionProductId = '" + subscriptionProductId +
                StringPool.labelText + longitude +
                StringTable.separatorText + updatedAt + '\'' +
                ",profession = '" + profession + '\'' +
                ",profilePictureUrl = '" + profilePictureUrl + '\'' +
                ",facebookProfileId = '" + facebookProfileId + '\'' +
                ",receiveNotifications = '" + isReceiveNotifications + '\'' +
                ",salt = '" + salt + '\'' +
                ",deactivatedPremium = '" + isDeactivatedPremium + '\'' +
                ",ipAddress = '" + ipAddress + '\'' +
                ",firstName = '" + firstName + '\'' +
                ",resetPasswordToken = '" + resetPasswordToken + '\'' +
                ",subscriptionExpirationDate = '" + subscriptionExpirationDate + '\'' +
                ",resetPasswordExpires = '" + resetPasswordExpires + '\'' +
                ",subscriptionPromoCode = '" + subscriptionPromoCode + '\'' +
                ",_id = '" + id + '\'' +
                ",hash = '" + hash + '\'' +
                ",username = '" + username + '\'' +
                "}";
    }
}
