/*
 * Holds a fixed-size grid of bytes stored row by row, so every method takes x as the column and y
 * as the row and indexes cells[y][x]. Cells may hold any byte: setCellFlag stores 1 or 0, setCell
 * truncates an int to a byte, and fill sets every cell. toString prints 1 and 0 as digits and
 * every other value as a blank.
 */
package app.qrcode;

public final class ByteMatrix
{
    public final byte[][] cells;
    public final int width;
    public final int height;
    
    public ByteMatrix(int width, int height) {
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }
    
    public byte getCell(int x, int y) {
        return this.cells[y][x];
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(this.width * 2 * this.height + 2);
        for (int y = 0; y < this.height; ++y) {
            byte[] row = this.cells[y];
            for (int x = 0; x < this.width; ++x) {
                switch (row[x]) {
                    case 0:
                        builder.append(" 0");
                        break;
                    case 1:
                        builder.append(" 1");
                        break;
                    default:
                        builder.append("  ");
                        break;
                }
            }
            builder.append('\n');
        }
        return builder.toString();
    }
    
    public void setCell(int x, int y, int value) {
        this.cells[y][x] = (byte) value;
    }
    
    public void setCellFlag(int x, int y, boolean value) {
        this.cells[y][x] = (byte) (value ? 1 : 0);
    }
    
    public void fill(byte value) {
        for (int y = 0; y < this.height; ++y) {
            for (int x = 0; x < this.width; ++x) {
                this.cells[y][x] = value;
            }
        }
    }
    
    /**
     * Returns the live array rather than a copy, so MatrixPenalty reads it directly and any write
     * through it changes this matrix.
     */
    public byte[][] getCells() {
        return this.cells;
    }
    
    public int getHeight() {
        return this.height;
    }
    
    public int getWidth() {
        return this.width;
    }
}
