package bits;

import java.util.Arrays;

/**
 * An array of bits, represented compactly by an array of ints internally.
 */
public final class BitArray implements Cloneable {
  /**
   * Bit i lives in word i / 32 at position i & 0x1F, so bit 37 is bit 5 of bits[1].
   */
  public int[] bits;
  public int size;

  public BitArray() {
    this.size = 0;
    this.bits = new int[1];
  }

  /**
   * @param i bit to get
   * @return true iff bit i is set
   */
  public boolean getBit(int i) {
    return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
  }

  public void appendBit(boolean value) {
    ensureCapacity(size + 1);
    if (value) {
      bits[size / 32] |= 1 << (size & 0x1F);
    }
    size++;
  }

  /**
   * Appends the least-significant bits, from value, in order from most-significant to
   * least-significant. For example, appending 6 bits from 0x000001E will append the bits 0, 1, 1,
   * 1, 1, 0 in that order.
   *
   * @param value {@code int} containing bits to append
   * @param numBits bits from value to append
   */
  public void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    // Growing once up front means the per-bit loop below never has to resize; numBits of 0 appends
    // nothing.
    ensureCapacity(size + numBits);
    for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
      // Bits are taken from the highest requested position down, so the value's top requested bit
      // is appended first.
      appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
    }
  }

  public void ensureCapacity(int size) {
    if (size > bits.length << 5) {
      // Rounds up to whole ints: 33 bits need (33 + 31) / 32 = 2 words. Old words are copied, so
      // existing bits keep their positions.
      int[] newBits = new int[(size + 31) / 32];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      bits = newBits;
    }
  }

  @Override
  public Object clone() {
    int[] copiedBits = bits.clone();
    int copiedSize = size;
    BitArray copy = new BitArray(0);
    copy.bits = copiedBits;
    copy.size = copiedSize;
    return copy;
  }

  /**
   * @return the number of bytes
   */
  public int sizeInBytes() {
    // Rounds up, so 9 bits take 2 bytes.
    return (size + 7) / 8;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitArray)) {
      return false;
    }
    BitArray other = (BitArray) o;
    return size == other.size && Arrays.equals(bits, other.bits);
  }

  @Override
  public int hashCode() {
    return 31 * size + Arrays.hashCode(bits);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(size + size / 8 + 1);
    for (int i = 0; i < size; i++) {
      // A space goes before every group of 8 bits, including the first.
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(getBit(i) ? 'X' : '.');
    }
    return result.toString();
  }

  /**
   * Constructor used in implementing {@link #clone}; leaves the fields unset.
   */
  public BitArray(int unused) {
  }
}
