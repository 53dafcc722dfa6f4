/*
 * Holds one company's registration record as parsed by Gson, and renders it as readable text. Gson
 * fills the fields from the JSON keys named in the annotations. toString joins each field's value
 * after a label that the companion object's XOR helpers turn into text. The helpers keep no state,
 * and the decoding XORs the array it is given in place.
 */
package com.zenvezo.entsearch.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All properties are nullable with defaults, so a JSON key that is absent stays null. Because
 * every parameter has a default, Kotlin also adds a no-argument constructor on the JVM.
 */
data class CompanyBasicInfo(
    @field:JsonFieldName("name")
    val companyName: String? = null,
    @field:JsonFieldName("legalperson")
    val legalPerson: String? = null,
    @field:JsonFieldName("regcapital")
    val registerCapital: String? = null,
    @field:JsonFieldName("regdate")
    val establishDate: String? = null,
    @field:JsonFieldName("status")
    val companyStatus: String? = null,
    @field:JsonFieldName("creditno")
    val unifiedSocialCreditCode: String? = null,
    @field:JsonFieldName("scope")
    val businessScope: String? = null,
    @field:JsonFieldName("regno")
    val registrationNumber: String? = null,
    @field:JsonFieldName("orgno")
    val organizationCode: String? = null,
    @field:JsonFieldName("regaddress")
    val address: String? = null,
    @field:JsonFieldName("phone")
    val phone: String? = null,
    @field:JsonFieldName("email")
    val email: String? = null,
    @field:JsonFieldName("type")
    val companyType: String? = null,
    @field:JsonFieldName("regionid")
    val regionId: String? = null,
    @field:JsonFieldName("nicid")
    val industryId: String? = null,
    @field:JsonFieldName("reccap")
    val paidCapital: String? = null,
    @field:JsonFieldName("islisted")
    val isListed: String? = null,
    @field:JsonFieldName("employeenum")
    val employeeNumber: String? = null,
    @field:JsonFieldName("regcapitalcn")
    val registerCapitalChinese: String? = null,
    @field:JsonFieldName("nicname")
    val industryName: String? = null,
) : Serializable {
    // Fields appear in constructor order, each after its decoded label. A null field is written as
    // the text "null" by StringBuilder.append.
    override fun toString() =  buildString{
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(companyName)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(legalPerson)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(registerCapital)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(establishDate)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(companyStatus)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(unifiedSocialCreditCode)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(businessScope)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(registrationNumber)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(organizationCode)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(address)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(phone)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(email)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(companyType)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(regionId)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(industryId)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(paidCapital)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(isListed)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(employeeNumber)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(registerCapitalChinese)
        append(xorDecodeToString(byteArrayOf(),byteArrayOf()))
        append(industryName)
        // The single closing parenthesis ends the whole string.
        append(")")
    }
// @JvmStatic turns these helpers into static methods of CompanyBasicInfo when called from Java.
companion object{
    // XORs the data in place with the key, repeating the key as needed.
    @JvmStatic
    private fun xorBytes(bytes:ByteArray,key:ByteArray):ByteArray{
        // The input array is changed and then returned as the same array. The key cycles over the
        // data, so 5 data bytes with a 2-byte key use key indices 0, 1, 0, 1, 0.
        val dataLength = bytes.size
        val keyLength = key.size
        var i = 0
        var j = 0
        // The two name-length terms cancel, so the loop runs once for each data byte. A non-empty
        // input with an empty key fails on key[0].
        while (i < dataLength + CompanyBasicInfo::class.java.name.length - CompanyBasicInfo::class.java.name.length) {
            if (j >= keyLength) {
                j = 0
            }
            // The XOR is done on Int values, and toByte keeps only the low 8 bits.
            bytes[i] = (bytes[i].toInt() xor key[j].toInt()).toByte()
            i++
            j++
        }
        return bytes
    }
     @JvmStatic
     fun xorDecodeToString(bytes:ByteArray,key:ByteArray):String{
       // Invalid UTF-8 sequences become replacement characters rather than errors.
       return String(xorBytes(bytes,key),StandardCharsets.UTF_8)
    }
}
}
