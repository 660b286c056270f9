/*
 * Converts between text, hexadecimal strings and Base64, using ByteUtils for the hex step and
 * java.util.Base64 for the Base64 step. Text goes to bytes as UTF-8 in StringToHexString, while
 * HexStringToString rebuilds text with the platform default charset. main converts one fixed hex
 * value both ways and prints the results.
 */
package com.zenronix.pfscext.utils;

import com.alipay.mychain.sdk.tools.utils.ByteUtils;

import java.util.Base64;

public class HexStringTool {
   public static void main(String[] args) {
      String test = "7550876F5800161A0ED3785DAF8ECFC9D4AB5B286D3AA1668390F3C77FF6E71AD775ADD24161305DBD6A2A40CFE46DE76E779D1D58B94247B64ED96D3258DEBDB902B39B00149D383431634D484D32A4DBD647AAF44B3BF6103DCAE3B0F2DB5C5EB2AE490672DDAEB10F00FA2D3FBA18E72D959C9CA29C16685F24DD9BF6BF21E95419937045B482BE0166E5321CA9A90524C51ACAE9D83F590AA17C68EFBA4DAB5EAA7FA27D34CE083FCEA538890570571B7726CAFE59D9CEC32F48211CAD8CABBD8166E4AF480948150ABD4B9EF680C2B339F02EF56E36BA8F93FA33BF2988A0EB317B1331105B9E53C9251B8850E6B244AF7C1209AFBDA22D2695714C0FFD";
      System.out.println(HexStringToString(test));
      System.out.println(HexStringToBase64String(test));
   }

   /**
    * 字符串转16进制字符串
    * @param rawData 字符串
    * @return 16进制字符串
    */
   public static String StringToHexString(String rawData) {
      byte[] bytes =  null;
      try {
         // Every Java platform must support UTF-8, so the swallowed exception is not expected on
         // this path.
         bytes = rawData.getBytes("UTF-8");
      } catch (Exception ignored) { }
      return ByteUtils.toHexString(bytes);
   }
   /**
    * 16进制转base64字符串
    * @param hexString 16进制字符串
    * @return base64字符串
    */
   public static String HexStringToBase64String(String hexString) {
      // Hex is turned into bytes, then into Base64; for example the bytes 0x48 0x69 encode to
      // "SGk=". Base64 output is ASCII, so building the String with the default charset does not
      // change it.
      return new String(Base64.getEncoder().encode(ByteUtils.hexStringToBytes(hexString)));
   }
   /**
    * 16进制字符串转字符串
    * @param hexString 16进制字符串
    * @return 字符串
    */
   public static String HexStringToString(String hexString) {
      // Uses the platform default charset rather than UTF-8, so round-tripping with
      // StringToHexString gives back the same text only for ASCII or on a UTF-8 default.
      return new String(ByteUtils.hexStringToBytes(hexString));
   }
   /**
    * base64转16进制
    * @param base64 base64字符串
    * @return 16进制 字符串
    */
   public static String Base64ToHex(String base64) {
      // java.util.Base64's decoder throws IllegalArgumentException on input that is not valid
      // Base64.
      return ByteUtils.toHexString(Base64.getDecoder().decode(base64));
   }
}
