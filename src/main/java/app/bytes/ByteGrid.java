/*
 * A fixed grid of byte cells stored row by row and indexed as cells[y][x], with a text rendering
 * that shows only the values 0 and 1.
 */
package app.bytes;

public final class ByteGrid {
	public final byte cells[][];
	public final int width;
	public final int height;

	public ByteGrid(int width, int height) {
		cells = new byte[height][width];
		this.width = width;
		this.height = height;
	}

	public byte getCell(int x, int y) {
		return cells[y][x];
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder(width * height * 2 + 2);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Each cell prints as two characters, so a row holding {1, 5} becomes " 1  " and
				// then a newline.
				switch (cells[y][x]) {
				case 0:
					result.append(" 0");
					break;
				case 1:
					result.append(" 1");
					break;
				default:
					result.append("  ");
				}
			}
			result.append('\n');
		}
		return result.toString();
	}

	public void setCell(int x, int y, int value) {
		// The cast keeps only the low 8 bits, so 257 is stored as 1.
		cells[y][x] = (byte) value;
	}

	public void setFlag(int x, int y, boolean flag) {
		cells[y][x] = (byte) (flag ? 1 : 0);
	}
}
