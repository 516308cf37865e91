/*
 * Static helpers convert between Java values and byte arrays or ByteBuffers in big-endian order.
 * Strings are encoded with the charset named by strings[0], either behind a 2-byte length prefix
 * (encodeString, read back by readStringChecked or readPrefixedString) or as a fixed-width field
 * that is truncated or zero-padded (encodeStringFixed). shortToBytes and intToBytes supply the
 * byte order for both the prefix and writeIntAt. Every reader advances the ByteBuffer's position.
 * The checked variant sends its reads through SafeBufferReader, so a failed read is logged and
 * recorded in a Result instead of thrown.
 */
package cn.jiguang.bytes;

import cn.jiguang.core.Result;
import cn.jiguang.log.Logger;
import cn.jiguang.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteCodec
{
  /**
   * Filled once by the static initializer below. Index 0 names the charset used by the string
   * conversions with an explicit charset. The other entries are a sample input for printSampleHex
   * and the tag and messages passed to Logger.warn.
   */
  private static final String[] strings;

  public ByteCodec()
  {
  }

  public static String readString(ByteBuffer paramByteBuffer, int paramInt)
  {
    // Reads exactly paramInt bytes and advances the buffer. If fewer bytes remain, the bulk get
    // throws BufferUnderflowException to the caller, and a negative paramInt throws
    // NegativeArraySizeException. A charset the platform lacks yields null rather than an
    // exception.
    byte[] arrayOfByte = new byte[paramInt];
    paramByteBuffer.get(arrayOfByte);
    try
    {
      return new String(arrayOfByte, strings[0]);
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      return null;
    }
  }

  public static String readStringChecked(ByteBuffer paramByteBuffer, Result paramResult)
  {
    // SafeBufferReader.readShort returns -1 on failure, so any negative length takes the warning
    // path and returns null. That covers a failed read and a stored length with its top bit set.
    short s = SafeBufferReader.readShort(paramByteBuffer, paramResult);
    if (s < 0)
    {
      Logger.warn(strings[2], strings[3]);
      return null;
    }
    byte[] arrayOfByte = new byte[s];
    // A failure here is reported through paramResult.code, which readBytes sets, not through this
    // method's return value.
    SafeBufferReader.readBytes(paramByteBuffer, arrayOfByte, paramResult);
    try
    {
      return new String(arrayOfByte, strings[0]);
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      return null;
    }
  }

  public static void writeIntAt(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    // Copies the 4 big-endian bytes of paramInt1 into the array starting at offset paramInt2. For
    // example, 258 at offset 4 writes 0, 0, 1, 2 into slots 4 to 7. The target needs room for
    // offset + 4 bytes, or System.arraycopy throws IndexOutOfBoundsException.
    System.arraycopy(intToBytes(paramInt1), 0, paramArrayOfByte, paramInt2, 4);
  }

  public static void writeStringAt(byte[] paramArrayOfByte, String paramString, int paramInt)
  {
    // Uses the platform default charset, not strings[0], and copies every encoded byte. The target
    // must therefore have room for the whole encoding from offset paramInt.
    byte[] arrayOfByte = paramString.getBytes();
    System.arraycopy(arrayOfByte, 0, paramArrayOfByte, paramInt, arrayOfByte.length);
  }

  public static void printSampleHex(String[] paramArrayOfString)
  {
    // Encodes strings[1] into a 4-byte field and prints it as hex to standard output.
    byte[] arrayOfByte = encodeStringFixed(strings[1], 4);
    System.out.println(StringUtils.toHexString(arrayOfByte));
  }

  public static byte[] zeroBytes(int paramInt)
  {
    // Java zero-fills new arrays, so the returned array holds paramInt zero bytes.
    byte[] arrayOfByte = new byte[paramInt];
    for (int i = 0; i < paramInt; i++)
      arrayOfByte[0] = 0;
    return arrayOfByte;
  }

  public static byte[] emptyBytes(long paramLong)
  {
    // Returns a new zero-length array whatever paramLong is.
    return new byte[0];
  }

  public static byte[] encodeString(String paramString)
  {
    // Null and empty input both take the fallback at the end: a 2-byte zero length with no
    // payload.
    if ((paramString != null) && (!"".equals(paramString)))
    {
      byte[] stringBytes = null;
      try
      {
        stringBytes = paramString.getBytes(strings[0]);
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException)
      {
      }
      // If the charset is unsupported, the encoding stays null and the zero-length fallback is
      // returned.
      if (stringBytes != null)
      {
        // The length goes out as a 2-byte big-endian prefix ahead of the payload. For example, 3
        // encoded bytes b0 b1 b2 produce {0, 3, b0, b1, b2}.
        short s = (short)stringBytes.length;
        byte[] arrayOfByte = new byte[s + 2];
        System.arraycopy(shortToBytes(s), 0, arrayOfByte, 0, 2);
        System.arraycopy(stringBytes, 0, arrayOfByte, 2, s);
        return arrayOfByte;
      }
    }
    return new byte[] { 0, 0 };
  }

  public static byte[] encodeStringFixed(String paramString, int paramInt)
  {
    // The result is paramInt bytes long, except on null, empty or unencodable input, which returns
    // 4 zero bytes whatever paramInt is.
    if ((paramString != null) && (!"".equals(paramString)))
    {
      byte[] stringBytes = null;
      try
      {
        stringBytes = paramString.getBytes(strings[0]);
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException)
      {
      }
      if (stringBytes != null)
      {
        byte[] arrayOfByte = zeroBytes(paramInt);
        // paramInt is reused as the copy count, the smaller of the encoded length and the field
        // width. Longer strings are truncated and shorter ones leave trailing zeros. For example,
        // 2 bytes into width 4 give b0 b1 0 0, and 6 bytes into width 4 keep b0 to b3.
        if (stringBytes.length <= paramInt)
          paramInt = stringBytes.length;
        System.arraycopy(stringBytes, 0, arrayOfByte, 0, paramInt);
        return arrayOfByte;
      }
    }
    return new byte[] { 0, 0, 0, 0 };
  }

  public static byte[] readRemaining(ByteBuffer paramByteBuffer)
  {
    try
    {
      // Takes everything from the position to the limit and leaves the position at the limit. The
      // catch blocks turn any failure into null, and only a negative size also logs a warning.
      byte[] arrayOfByte = new byte[paramByteBuffer.remaining()];
      paramByteBuffer.get(arrayOfByte);
      return arrayOfByte;
    }
    catch (NegativeArraySizeException localNegativeArraySizeException)
    {
      Logger.warn(strings[2], strings[4]);
      return null;
    }
    catch (Exception localException)
    {
      return null;
    }
  }

  public static byte[] shortToBytes(short paramShort)
  {
    // High byte first; for example, 0x1234 gives {0x12, 0x34}.
    return new byte[] { (byte)(paramShort >>> 8), (byte)paramShort };
  }

  public static byte[] intToBytes(int paramInt)
  {
    // Most significant byte first; for example, 0x01020304 gives {1, 2, 3, 4}.
    return new byte[] { (byte)(paramInt >>> 24), (byte)(paramInt >>> 16), (byte)(paramInt >>> 8), (byte)paramInt };
  }

  public static byte[] readRemainingCopy(ByteBuffer paramByteBuffer)
  {
    try
    {
      // Like readRemaining, this reads the bytes between position and limit from paramByteBuffer
      // and advances its position to the limit, returning null on failure.
      byte[] arrayOfByte = new byte[paramByteBuffer.remaining()];
      ((Buffer)paramByteBuffer.asReadOnlyBuffer()).flip();
      paramByteBuffer.get(arrayOfByte);
      return arrayOfByte;
    }
    catch (NegativeArraySizeException localNegativeArraySizeException)
    {
      Logger.warn(strings[2], strings[5]);
      return null;
    }
    catch (Exception localException)
    {
      return null;
    }
  }

  public static String readPrefixedString(ByteBuffer paramByteBuffer)
  {
    try
    {
      // The 2-byte length is read in the buffer's own byte order. A negative length throws
      // NegativeArraySizeException and too few bytes throw BufferUnderflowException. Both are
      // caught and return null, with the position already moved past the length.
      byte[] arrayOfByte = new byte[paramByteBuffer.getShort()];
      paramByteBuffer.get(arrayOfByte);
      return new String(arrayOfByte, strings[0]);
    }
    catch (Exception localException)
    {
      return null;
    }
  }

  // Decodes the XOR-obfuscated string table.
  static
  {
    // Builds the six-entry table one string per pass. The state counter picks the slot for the
    // decoded string and the next slot: state -1 fills slot 0, state 0 fills slot 1, and so on.
    // State 4 fills slot 5 and publishes the array to strings.
    String[] arrayOfString = new String[6];
    String encoded = "";
    int state = -1;
    int index = 0;
    outer:
    while (true)
    {
      char[] arrayOfChar = encoded.toCharArray();
      int length = arrayOfChar.length;
      int pos;
      int decodeNext;
      if (length <= 1)
      {
        pos = 0;
        decodeNext = 1;
      }
      else
      {
        pos = 0;
        decodeNext = 0;
      }
      while (true)
      {
        if (decodeNext != 0)
        {
          int keyIndex = pos;
          while (true)
          {
            char c = arrayOfChar[pos];
            int key;
            // The key depends on the character's position modulo 5, so the same five keys repeat
            // every five characters.
            switch (keyIndex % 5)
            {
            case 0:
              key = 89;
              break;
            case 1:
              key = 38;
              break;
            case 2:
              key = 43;
              break;
            case 3:
              key = 59;
              break;
            default:
              key = 91;
              break;
            }
            arrayOfChar[pos] = (char)(c ^ key);
            keyIndex++;
            if (length != 0)
              break;
            pos = length;
          }
          pos = keyIndex;
          decodeNext = 0;
          continue;
        }
        if (length <= pos)
        {
          String str = new String(arrayOfChar).intern();
          switch (state)
          {
          case 0:
            arrayOfString[index] = str;
            encoded = "";
            state = 1;
            index = 2;
            continue outer;
          case 1:
            arrayOfString[index] = str;
            encoded = "";
            state = 2;
            index = 3;
            continue outer;
          case 2:
            arrayOfString[index] = str;
            encoded = "";
            state = 3;
            index = 4;
            continue outer;
          case 3:
            arrayOfString[index] = str;
            encoded = "";
            index = 5;
            state = 4;
            continue outer;
          case 4:
            arrayOfString[index] = str;
            strings = arrayOfString;
            break outer;
          default:
            arrayOfString[index] = str;
            encoded = "";
            state = 0;
            index = 1;
            continue outer;
          }
        }
        decodeNext = 1;
      }
    }
  }
}
