/*
 * A growable byte buffer that appends values at a write cursor, mostly in big-endian order, with
 * little-endian variants for short, int and long. position is both the next write offset and the
 * count of valid bytes. ensureCapacity grows the backing array before each append, and toByteArray
 * copies out exactly the first position bytes. putShortAt and putIntAt overwrite bytes already
 * written without moving the cursor, so an earlier placeholder can be replaced. mark with reset,
 * or setPosition, move the cursor back so later writes overwrite what followed.
 */
package cn.jiguang.bytes;

import java.math.BigInteger;

public class ByteWriter
{
  /**
   * Messages for the exceptions thrown below, filled by the static initializer.
   */
  private static final String[] strings;
  private static final BigInteger TWO_POW_64 = BigInteger.ONE.shiftLeft(64);
  private byte[] buffer;
  /**
   * Saved position for reset, or -1 when no mark is set.
   */
  private int mark;
  /**
   * Next write offset; bytes 0 to position - 1 are the content that toByteArray returns.
   */
  private int position;

  public ByteWriter()
  {
    // Starts with a 32-byte backing array that grows on demand.
    this(32);
  }

  public ByteWriter(int paramInt)
  {
    this.buffer = new byte[paramInt];
    this.position = 0;
    this.mark = -1;
  }

  public static long encodeZigZag64(long paramLong)
  {
    // ZigZag encoding maps signed values to unsigned ones so that small magnitudes stay small. The
    // arithmetic shift yields all ones for negatives and zero otherwise. So 0 gives 0, -1 gives -2
    // ^ -1 = 1, 1 gives 2, and -2 gives 3.
    return paramLong << 1 ^ paramLong >> 63;
  }

  private static void checkRange(long paramLong, int paramInt)
  {
    // Throws IllegalArgumentException for a negative value or one above 1 << paramInt. The message
    // joins the value, the bit count and the bound.
    long l = 1L << paramInt;
    if ((paramLong < 0L) || (paramLong > l))
      throw new IllegalArgumentException(paramLong + strings[2] + paramInt + strings[1] + l);
  }

  public static int encodeZigZag32(int paramInt)
  {
    // 32-bit form of the same mapping; for example, -3 gives -6 ^ -1 = 5 and 3 gives 6.
    return paramInt << 1 ^ paramInt >> 31;
  }

  private void ensureCapacity(int paramInt)
  {
    // Nothing to do when the free space after position already fits paramInt bytes.
    if (this.buffer.length - this.position >= paramInt)
      return;
    // Grows to double the current length, or to exactly position + paramInt if doubling is not
    // enough. For example, with length 32 and position 30, a need of 4 gives 64, while a need of
    // 100 gives 130. Only the first position bytes are carried over.
    int i = this.buffer.length * 2;
    if (i < paramInt + this.position)
      i = paramInt + this.position;
    byte[] arrayOfByte = new byte[i];
    System.arraycopy(this.buffer, 0, arrayOfByte, 0, this.position);
    this.buffer = arrayOfByte;
  }

  public int getPosition()
  {
    return this.position;
  }

  public void setPosition(int paramInt)
  {
    // The cursor can only stay or move back, which drops the bytes after it from toByteArray. A
    // larger value throws IllegalArgumentException, so position never passes the written data.
    if (paramInt > this.position)
      throw new IllegalArgumentException(strings[5]);
    this.position = paramInt;
  }

  public void putShortAt(int paramInt1, int paramInt2)
  {
    checkRange(paramInt1, 16);
    // Both target bytes must already be written, so the index may be at most position - 2. The
    // cursor does not move.
    if (paramInt2 > -2 + this.position)
      throw new IllegalArgumentException(strings[0]);
    this.buffer[paramInt2] = (byte)(0xFF & paramInt1 >>> 8);
    this.buffer[(1 + paramInt2)] = (byte)(paramInt1 & 0xFF);
  }

  public void writeUnsignedInt(long paramLong)
  {
    checkRange(paramLong, 32);
    // Writes four bytes, high byte first. The long parameter lets values above Integer.MAX_VALUE
    // pass the range check; for example, 4294967295 writes FF FF FF FF.
    ensureCapacity(4);
    byte[] arrayOfByte = this.buffer;
    arrayOfByte[this.position++] = (byte)(int)(0xFF & paramLong >>> 24);
    arrayOfByte[this.position++] = (byte)(int)(0xFF & paramLong >>> 16);
    arrayOfByte[this.position++] = (byte)(int)(0xFF & paramLong >>> 8);
    arrayOfByte[this.position++] = (byte)(int)(paramLong & 0xFF);
  }

  public void putIntAt(long paramLong, int paramInt)
  {
    checkRange(paramLong, 32);
    // Same rule as putShortAt with 4 bytes: the index may be at most position - 4, and the cursor
    // stays put.
    if (paramInt > -4 + this.position)
      throw new IllegalArgumentException(strings[0]);
    this.buffer[paramInt] = (byte)(int)(0xFF & paramLong >>> 24);
    this.buffer[(paramInt + 1)] = (byte)(int)(0xFF & paramLong >>> 16);
    this.buffer[(paramInt + 2)] = (byte)(int)(0xFF & paramLong >>> 8);
    this.buffer[(paramInt + 3)] = (byte)(int)(paramLong & 0xFF);
  }

  // Writes a 16-bit length prefix followed by the bytes.
  public void writeBytePrefixedBytes(byte[] paramArrayOfByte)
  {
    // The length goes through writeShort's range check before any payload byte is written.
    writeShort(paramArrayOfByte.length);
    writeBytes(paramArrayOfByte, 0, paramArrayOfByte.length);
  }

  public void writeBytes(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    // Grows first, then copies paramInt2 bytes from offset paramInt1 and advances position by the
    // same count. A bad source range makes System.arraycopy throw with position unchanged, though
    // the buffer may already have grown.
    ensureCapacity(paramInt2);
    System.arraycopy(paramArrayOfByte, paramInt1, this.buffer, this.position, paramInt2);
    this.position = (paramInt2 + this.position);
  }

  public void mark()
  {
    // Records the current position for a later reset; a second mark replaces the first.
    this.mark = this.position;
  }

  public void writeByte(int paramInt)
  {
    checkRange(paramInt, 8);
    ensureCapacity(1);
    byte[] arrayOfByte = this.buffer;
    arrayOfByte[this.position++] = (byte)(paramInt & 0xFF);
  }

  public void writeBytes(byte[] paramArrayOfByte)
  {
    writeBytes(paramArrayOfByte, 0, paramArrayOfByte.length);
  }

  public void reset()
  {
    // reset needs a prior mark and consumes it, so two resets without a new mark in between throw
    // IllegalStateException.
    if (this.mark < 0)
      throw new IllegalStateException(strings[4]);
    this.position = this.mark;
    this.mark = -1;
  }

  public void writeShort(int paramInt)
  {
    // High byte first; for example, 0x1234 writes 0x12 then 0x34.
    checkRange(paramInt, 16);
    ensureCapacity(2);
    byte[] arrayOfByte = this.buffer;
    arrayOfByte[this.position++] = (byte)(0xFF & paramInt >>> 8);
    arrayOfByte[this.position++] = (byte)(paramInt & 0xFF);
  }

  public void writeLong(long paramLong)
  {
    // No range check: every long fits in 8 bytes, written most significant first.
    ensureCapacity(8);
    byte[] arrayOfByte = this.buffer;
    arrayOfByte[this.position++] = (byte)(int)(0xFF & paramLong >>> 56);
    arrayOfByte[this.position++] = (byte)(int)(0xFF & paramLong >>> 48);
    arrayOfByte[this.position++] = (byte)(int)(0xFF & paramLong >>> 40);
    arrayOfByte[this.position++] = (byte)(int)(0xFF & paramLong >>> 32);
    arrayOfByte[this.position++] = (byte)(int)(0xFF & paramLong >>> 24);
    arrayOfByte[this.position++] = (byte)(int)(0xFF & paramLong >>> 16);
    arrayOfByte[this.position++] = (byte)(int)(0xFF & paramLong >>> 8);
    arrayOfByte[this.position++] = (byte)(int)(paramLong & 0xFF);
  }

  // Writes an 8-bit length prefix (at most 255) followed by the bytes.
  public void writeShortPrefixedBytes(byte[] paramArrayOfByte)
  {
    // Checked before any write, so an oversized array leaves the buffer unchanged.
    if (paramArrayOfByte.length > 255)
      throw new IllegalArgumentException(strings[3]);
    // Reserves room for the length byte and the payload at once, so writeBytes then finds enough
    // space.
    ensureCapacity(1 + paramArrayOfByte.length);
    byte[] arrayOfByte = this.buffer;
    arrayOfByte[this.position++] = (byte)(0xFF & paramArrayOfByte.length);
    writeBytes(paramArrayOfByte, 0, paramArrayOfByte.length);
  }

  public void writeLongLittleEndian(long paramLong)
  {
    ensureCapacity(8);
    byte[] arrayOfByte = this.buffer;
    // Lowest byte first, with no range check since every long fits. For example,
    // 0x0102030405060708 writes 08 07 06 05 04 03 02 01.
    arrayOfByte[this.position++] = (byte)(int)(paramLong & 0xFF);
    arrayOfByte[this.position++] = (byte)(0xFF & (int)(paramLong >> 8));
    arrayOfByte[this.position++] = (byte)(0xFF & (int)(paramLong >> 16));
    arrayOfByte[this.position++] = (byte)(0xFF & (int)(paramLong >> 24));
    arrayOfByte[this.position++] = (byte)(0xFF & (int)(paramLong >> 32));
    arrayOfByte[this.position++] = (byte)(0xFF & (int)(paramLong >> 40));
    arrayOfByte[this.position++] = (byte)(0xFF & (int)(paramLong >> 48));
    arrayOfByte[this.position++] = (byte)(0xFF & (int)(paramLong >> 56));
  }

  public byte[] toByteArray()
  {
    // Returns a copy, so later writes or growth do not change an array already handed out.
    byte[] arrayOfByte = new byte[this.position];
    System.arraycopy(this.buffer, 0, arrayOfByte, 0, this.position);
    return arrayOfByte;
  }

  public void writeShortLittleEndian(int paramInt)
  {
    ensureCapacity(2);
    byte[] arrayOfByte = this.buffer;
    // Low byte first with no range check, so only the low 16 bits are kept. For example, 0x1234
    // writes 0x34 then 0x12.
    arrayOfByte[this.position++] = (byte)(paramInt & 0xFF);
    arrayOfByte[this.position++] = (byte)(0xFF & paramInt >> 8);
  }

  public void writeIntLittleEndian(int paramInt)
  {
    ensureCapacity(4);
    byte[] arrayOfByte = this.buffer;
    // Little-endian int with no range check; for example, 0x01020304 writes 04 03 02 01.
    arrayOfByte[this.position++] = (byte)(paramInt & 0xFF);
    arrayOfByte[this.position++] = (byte)(0xFF & paramInt >> 8);
    arrayOfByte[this.position++] = (byte)(0xFF & paramInt >> 16);
    arrayOfByte[this.position++] = (byte)(0xFF & paramInt >> 24);
  }

  // Decodes the XOR-obfuscated string table.
  static
  {
    // Same table-building pass as in ByteCodec, with its own five keys. It fills six entries and
    // then assigns the array to strings.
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
            switch (keyIndex % 5)
            {
            case 0:
              key = 41;
              break;
            case 1:
              key = 37;
              break;
            case 2:
              key = 74;
              break;
            case 3:
              key = 85;
              break;
            default:
              key = 14;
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
