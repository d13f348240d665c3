/*
 * Four static string constants, each built from a piece supplied by KeyPartBuilder or
 * FallbackKeyParts plus a fixed suffix, and each computed once when the class is initialised.
 */
package app.crypto;

/**
 * 由多个片段拼接而成的密钥常量。
 */
public class KeyConstants {
      /**
       * randomKeyPart uses Random, but its result is a fixed literal, so keyOne is the same on
       * every run.
       */
      public static final String keyOne = KeyPartBuilder.randomKeyPart() + "CbxRNJ>^*kjjAsq=^e*cD5";
  public static final String keyTwo = KeyPartBuilder.guardedTokenB(KeyPartBuilder.randomKeyPart()) + "C5x?oYWVewxVy!]";
    public static final String keyThree = FallbackKeyParts.guardedKeyPartA("6") + "?khdWdRUxXq(";
    public static final String keyFour = FallbackKeyParts.guardedKeyPartB("7") + "G6b9&f%8!d&06@(c_*a";

}
