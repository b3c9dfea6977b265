/*
 * Scores a grid of cells under four penalty rules and tests whether a coordinate is selected by
 * one of eight mask patterns. The rules read the backing array from ByteMatrix.getCells. Rule 1
 * adds runPenalty over rows and over columns, and rule 3 checks the margins of each pattern with
 * isRowClear and isColumnClear. Rules 3 and 4 count only cells equal to 1 as set.
 */
package app.qrcode;

public final class MatrixPenalty
{
    /**
     * Rows and columns are scored separately and added: a 5x5 grid of one value has five runs of 5
     * in each direction, worth 3 each, for 30 in total.
     */
    public static int penaltyRule1(ByteMatrix matrix) {
        return runPenalty(matrix, true) + runPenalty(matrix, false);
    }
    
    // Counts 2x2 blocks of the same value.
    public static int penaltyRule2(ByteMatrix matrix) {
        byte[][] cells = matrix.getCells();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        for (int y = 0; y < height - 1; ++y) {
            for (int x = 0; x < width - 1; ++x) {
                byte value = cells[y][x];
                if (value == cells[y][x + 1] && value == cells[y + 1][x] && value == cells[y + 1][x + 1]) {
                    ++penalty;
                }
            }
        }
        // Each 2x2 block is counted at its top-left corner, so blocks overlap: a 3x3 grid of one
        // value holds four blocks and scores 12.
        return penalty * 3;
    }
    
    // Counts 1:1:3:1:1 patterns with four clear cells on either side, in rows and columns.
    public static int penaltyRule3(ByteMatrix matrix) {
        byte[][] cells = matrix.getCells();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                byte[] row = cells[y];
                // The seven-cell pattern must fit inside the row. isRowClear clamps the four-cell
                // margins, so cells beyond an edge count as clear and a pattern starting at x 0
                // always passes the margin test.
                if (x + 6 < width && row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1 && row[x + 3] == 1 && row[x + 4] == 1 && row[x + 5] == 0 && row[x + 6] == 1 && (isRowClear(row, x - 4, x) || isRowClear(row, x + 7, x + 11))) {
                    ++penalty;
                }
                if (y + 6 < height && cells[y][x] == 1 && cells[y + 1][x] == 0 && cells[y + 2][x] == 1 && cells[y + 3][x] == 1 && cells[y + 4][x] == 1 && cells[y + 5][x] == 0 && cells[y + 6][x] == 1 && (isColumnClear(cells, x, y - 4, y) || isColumnClear(cells, x, y + 7, y + 11))) {
                    ++penalty;
                }
            }
        }
        return penalty * 40;
    }
    
    // Penalizes deviation of the share of set cells from one half.
    public static int penaltyRule4(ByteMatrix matrix) {
        byte[][] cells = matrix.getCells();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int setCells = 0;
        for (int y = 0; y < height; ++y) {
            byte[] row = cells[y];
            for (int x = 0; x < width; ++x) {
                if (row[x] == 1) {
                    ++setCells;
                }
            }
        }
        int totalCells = matrix.getHeight() * matrix.getWidth();
        // Twice the set count minus the total is the excess over one half, and integer division
        // floors the result to steps of 10. For 441 cells with 250 set, |500 - 441| = 59 and 590 /
        // 441 = 1, giving a score of 10. A zero-size matrix makes totalCells zero, and the
        // division throws ArithmeticException.
        return Math.abs((setCells << 1) - totalCells) * 10 / totalCells * 10;
    }
    
    /**
     * Clamps the half-open range [from, to) to the row; an empty range returns true.
     */
    public static boolean isRowClear(byte[] row, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, row.length);
        for (int i = from; i < to; ++i) {
            if (row[i] == 1) {
                return false;
            }
        }
        return true;
    }
    
    public static boolean isColumnClear(byte[][] cells, int x, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, cells.length);
        for (int i = from; i < to; ++i) {
            if (cells[i][x] == 1) {
                return false;
            }
        }
        return true;
    }
    
    public static boolean isMaskConditionMet(int maskPattern, int x, int y) {
        int result;
        switch (maskPattern) {
            case 0:
                // Addition binds tighter than &, so this is (x + y) & 1, and the same precedence
                // applies in patterns 4, 6 and 7.
                result = x + y & 0x1;
                break;
            case 1:
                result = y & 0x1;
                break;
            case 2:
                result = x % 3;
                break;
            case 3:
                result = (x + y) % 3;
                break;
            case 4:
                result = (y / 2 + x / 3 & 0x1);
                break;
            case 5:
                // Both terms are non-negative for non-negative coordinates, so the result is zero
                // only when x*y is even and divisible by 3: (2, 3) gives 0 and (1, 3) gives 1.
                result = (y * x & 0x1) + y * x % 3;
                break;
            case 6:
                result = ((y * x & 0x1) + y * x % 3 & 0x1);
                break;
            case 7:
                result = ((x * y % 3 + (x + y & 0x1)) & 0x1);
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return result == 0;
    }
    
    // Penalizes runs of five or more equal cells, row by row or column by column.
    public static int runPenalty(ByteMatrix matrix, boolean horizontal) {
        int outerLimit = horizontal ? matrix.getHeight() : matrix.getWidth();
        int innerLimit = horizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] cells = matrix.getCells();
        int penalty = 0;
        for (int i = 0; i < outerLimit; ++i) {
            int runLength = 0;
            byte previous = -1;
            for (int j = 0; j < innerLimit; ++j) {
                byte value = horizontal ? cells[i][j] : cells[j][i];
                if (value == previous) {
                    ++runLength;
                }
                else {
                    if (runLength >= 5) {
                        // A run is scored only when a different value ends it: a run of 5 scores 3
                        // and a run of 7 scores 5.
                        penalty += 3 + (runLength - 5);
                    }
                    runLength = 1;
                    previous = value;
                }
            }
            // A run that reaches the end of the row or column has no ending cell inside the loop,
            // so it is scored here.
            if (runLength >= 5) {
                penalty += 3 + (runLength - 5);
            }
        }
        return penalty;
    }
}
