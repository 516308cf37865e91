/*
 * Reads primitives and byte arrays from a ByteBuffer without letting a buffer error escape. Each
 * read method catches any exception, hands it to logError, sets the given Result's code to 10000
 * and returns a sentinel. The sentinels are -1 for int and short, 0 for long, and null for
 * readBytes and readByte, so a failed numeric read can look like a real value. Callers that must
 * tell them apart need to pass a Result and check its code. A null Result is accepted, and then
 * the failure is only logged.
 */
package cn.jiguang.bytes;

import cn.jiguang.core.Result;
import cn.jiguang.log.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class SafeBufferReader
{
  /**
   * Same value as the literal 10000 that each read method stores in Result.code on failure.
   */
  public static final int ERROR_CODE = 10000;
  /**
   * Log tag and message fragments used by logError, filled by the static initializer.
   */
  private static final String[] strings;

  public static int readInt(ByteBuffer paramByteBuffer, Result paramResult)
  {
    Throwable localThrowable;
    try
    {
      // Reads 4 bytes in the buffer's byte order and advances the position.
      return paramByteBuffer.getInt();
    }
    catch (BufferUnderflowException localBufferUnderflowException)
    {
      // fillInStackTrace resets the trace to the stack at this catch point and returns the same
      // throwable. The logged trace therefore shows the frames from readInt outward.
      localThrowable = localBufferUnderflowException.fillInStackTrace();
    }
    catch (BufferOverflowException localBufferOverflowException)
    {
      localThrowable = localBufferOverflowException.fillInStackTrace();
    }
    catch (Exception localException)
    {
      localThrowable = localException.fillInStackTrace();
    }
    // Shared tail for all three catch blocks; the success path returns from inside the try.
    logError(localThrowable, paramResult, paramByteBuffer);
    if (paramResult != null)
      paramResult.code = 10000;
    return -1;
  }

  private static String logError(Throwable paramThrowable, Result paramResult, ByteBuffer paramByteBuffer)
  {
    // Context is built only when a Result is given: its toString, then the buffer's toString, or a
    // fixed placeholder when the buffer is null.
    StringBuilder localStringBuilder = new StringBuilder();
    if (paramResult != null)
    {
      localStringBuilder.append(paramResult.toString());
      localStringBuilder.append(new StringBuilder(strings[3]).append(paramByteBuffer == null ? strings[2] : paramByteBuffer.toString()).toString());
    }
    // Logged even when the context is empty, so each failure yields at least one error line.
    Logger.error(strings[4], new StringBuilder(strings[0]).append(localStringBuilder.toString()).toString());
    try
    {
      // Renders the full stack trace into a string for a second error line. Any exception while
      // rendering or logging it is swallowed.
      StringWriter localStringWriter = new StringWriter();
      PrintWriter localPrintWriter = new PrintWriter(localStringWriter);
      paramThrowable.printStackTrace(localPrintWriter);
      String str = localStringWriter.toString();
      Logger.error(strings[4], new StringBuilder(strings[1]).append(str).toString());
    }
    catch (Exception localException)
    {
    }
    // Returns the context text without the header prefix.
    return localStringBuilder.toString();
  }

  public static ByteBuffer readBytes(ByteBuffer paramByteBuffer, byte[] paramArrayOfByte, Result paramResult)
  {
    Throwable localThrowable;
    try
    {
      // The bulk get either fills the whole array or, when fewer bytes remain, throws without
      // transferring any and leaves the position unchanged. On success the buffer itself is
      // returned.
      ByteBuffer localByteBuffer = paramByteBuffer.get(paramArrayOfByte);
      return localByteBuffer;
    }
    catch (BufferUnderflowException localBufferUnderflowException)
    {
      localThrowable = localBufferUnderflowException.fillInStackTrace();
    }
    catch (BufferOverflowException localBufferOverflowException)
    {
      localThrowable = localBufferOverflowException.fillInStackTrace();
    }
    catch (Exception localException)
    {
      localThrowable = localException.fillInStackTrace();
    }
    logError(localThrowable, paramResult, paramByteBuffer);
    if (paramResult != null)
      paramResult.code = 10000;
    return null;
  }

  public static short readShort(ByteBuffer paramByteBuffer, Result paramResult)
  {
    Throwable localThrowable;
    try
    {
      // Reads 2 bytes in the buffer's byte order; a stored 0xFFFF also comes back as -1.
      return paramByteBuffer.getShort();
    }
    catch (BufferUnderflowException localBufferUnderflowException)
    {
      localThrowable = localBufferUnderflowException.fillInStackTrace();
    }
    catch (BufferOverflowException localBufferOverflowException)
    {
      localThrowable = localBufferOverflowException.fillInStackTrace();
    }
    catch (Exception localException)
    {
      localThrowable = localException.fillInStackTrace();
    }
    logError(localThrowable, paramResult, paramByteBuffer);
    if (paramResult != null)
      paramResult.code = 10000;
    return -1;
  }

  public static Byte readByte(ByteBuffer paramByteBuffer, Result paramResult)
  {
    Throwable localThrowable;
    try
    {
      // Boxed so that null can mark failure separately from all 256 byte values.
      Byte localByte = Byte.valueOf(paramByteBuffer.get());
      return localByte;
    }
    catch (BufferUnderflowException localBufferUnderflowException)
    {
      localThrowable = localBufferUnderflowException.fillInStackTrace();
    }
    catch (BufferOverflowException localBufferOverflowException)
    {
      localThrowable = localBufferOverflowException.fillInStackTrace();
    }
    catch (Exception localException)
    {
      localThrowable = localException.fillInStackTrace();
    }
    logError(localThrowable, paramResult, paramByteBuffer);
    if (paramResult != null)
      paramResult.code = 10000;
    return null;
  }

  public static long readLong(ByteBuffer paramByteBuffer, Result paramResult)
  {
    Throwable localThrowable;
    try
    {
      // Reads 8 bytes in the buffer's byte order; on failure 0 is returned instead.
      long l = paramByteBuffer.getLong();
      return l;
    }
    catch (BufferUnderflowException localBufferUnderflowException)
    {
      localThrowable = localBufferUnderflowException.fillInStackTrace();
    }
    catch (BufferOverflowException localBufferOverflowException)
    {
      localThrowable = localBufferOverflowException.fillInStackTrace();
    }
    catch (Exception localException)
    {
      localThrowable = localException.fillInStackTrace();
    }
    logError(localThrowable, paramResult, paramByteBuffer);
    if (paramResult != null)
      paramResult.code = 10000;
    return 0L;
  }

  // Decodes the XOR-obfuscated string table.
  static
  {
    // Builds the five-entry table: states -1 through 3 fill slots 0 to 4 in turn, and state 3 also
    // publishes the array to strings.
    String[] arrayOfString = new String[5];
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
            switch (keyIndex % 5)
            {
            case 0:
              key = 80;
              break;
            case 1:
              key = 82;
              break;
            case 2:
              key = 42;
              break;
            case 3:
              key = 63;
              break;
            default:
              key = 92;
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
            index = 4;
            encoded = "";
            state = 3;
            continue outer;
          case 3:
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
