/*
 * Holds a set of string constants in one singleton. @JvmField exposes each one as a public static
 * field on MJmihMad, with no getter or setter, for Java and Kotlin callers alike. Because every
 * field is a var, any caller can reassign a value for the whole process.
 */
package com.google.android.material.behavior.CGYL

object MJmihMad {
    /**
     * Date pattern in which the quoted 'T' is a literal letter and the other letters are date and
     * time fields, giving 15 characters.
     */
    @JvmField var NCvODNNZiYyYc="yyyyMMdd'T'HHmmss"
    @JvmField var McV="key"
    @JvmField var aCo="apps"
    @JvmField var ixMnUxyZzuFnM="id"
    /**
     * Holds the same text as wfvaUEGpfZPHR below, but the two are separate fields, so reassigning
     * one leaves the other unchanged.
     */
    @JvmField var svtVufPTuzUQCZV="name"
    @JvmField var gTqcfvCqmzOPBY="settings"
    @JvmField var bkXZOknqqKgM="<this>"
    @JvmField var wfvaUEGpfZPHR="name"
    @JvmField var XoqWzsXgBPl="null cannot be cast to non-null type com.revenuecat.purchases.EntitlementInfos"
    @JvmField var oUsKaYIEK=" got "
    @JvmField var AeBjtoJGVpxOF="fragment"
    @JvmField var uAFfcl="Security.getProviders()[0]"
    @JvmField var kEHonTNWxiEgX="LoadPath{decodePaths="
    @JvmField var mkvQWNMj="Cannot recycle a resource that has already been recycled"
    @JvmField var CofNhR="null cannot be cast to non-null type java.lang.String"
    @JvmField var lzpajbThG="Callback should be a method"
    /**
     * The backslash escapes the dollar sign, so the value holds a literal "$" instead of a Kotlin
     * string template.
     */
    @JvmField var cTmuRNMr="\$adjustId"
    @JvmField var zNjAVTO="com.google.common.util.concurrent."
    @JvmField var iiSwVXaE="com.google.protobuf.NewInstanceSchemaFull"
    @JvmField var WDvnNxJpszeqImg="environment"
    @JvmField var UoGYApGzbIOT="Param value can't be null"
    @JvmField var eWQqTVIxr="Class "
    @JvmField var fgMY="?#"
    @JvmField var rmrd="logMissingMethod"
    @JvmField var SFngoT="audio/mpeg-L2"
    @JvmField var nFjK="heart-rate-variability-breathing"
    @JvmField var lpSRmWflyHFVoxm="Retry-After"
    @JvmField var IZZKCraoKYkErc = "endX"
    @JvmField var WcpccWYhvb = "messageType"
    @JvmField var GnBSLrG = "LICENSE_CHECK_FAILED"
    @JvmField var LRvGczHJB = "queue"
    @JvmField var eOGRLvu = "There was an internal server error."
    @JvmField var xFegAY="BYTES"
    @JvmField var ToLizwFghJeHORG="creation_timestamp"
    @JvmField var ZZralQrshizi="Invalid conditional user property timeout"
    @JvmField var nMcR="rewindDrawableResId"
    @JvmField var OoAwGynhZHomxs="Memetic Mirroring"
    @JvmField var FrZvbiXqD="audio/g711-alaw"
    @JvmField var UEeMTpatEcfhaGu="MediaControllerCompat"
    @JvmField var kEqmJwo="Not all upload components initialized"
    @JvmField var azZq="gcmSenderId"
    /**
     * Contains a %s placeholder, so it is meant to be filled through String.format with one
     * argument.
     */
    @JvmField var MaveWN = "Storing App Locales : FileNotFoundException: Cannot open file %s for writing "
}
