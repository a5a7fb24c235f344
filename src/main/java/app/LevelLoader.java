/*
 * Copies one of 45 fixed tile tables from GameResources into the shared grid of a GameCanvas,
 * choosing the table by level number. The loader keeps the canvas given at construction and writes
 * its grid field directly. The canvas's rows and cols must be set before loadLevel runs, because
 * they size both the new array and the copy loops. levelCount, 45, is the number of levels the
 * branches cover, and LevelSelectCanvas pages through that many levels.
 */
package app;

public final class LevelLoader
{
    /**
     * The canvas whose rows and cols are read and whose grid is replaced; this class never
     * reassigns it after construction.
     */
    public GameCanvas state;

    /**
     * Public and non-final, yet only numbers 1 to 45 have a branch in loadLevel, so a level above
     * 45 would leave the grid unchanged.
     */
    public static int levelCount = 45;

    public LevelLoader(GameCanvas state)
    {
        this.state = state;
    }

    /**
     * Level numbers are 1-based: 1 picks tileRules01 and 45 picks tileRules45. Any other value,
     * including 0 or a negative number, matches no branch, so state.grid keeps whatever array it
     * held before. Every branch does the same two steps: it allocates a fresh rows-by-cols array,
     * then copies the chosen table into it cell by cell.
     */
    public final void loadLevel(int i)
    {
        if (i == 1)
        {
            // A new zero-filled array replaces the old one, so any code still holding the previous
            // grid keeps the previous layout.
            state.grid = new int[state.rows][state.cols];
            // The copy is row-major: with, say, 8 rows and 6 columns, 48 values are copied.
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    // Copying values rather than the table reference leaves tileRules01 unchanged
                    // by later writes to state.grid, so reloading level 1 starts from the same
                    // layout.
                    state.grid[m][n] = GameResources.tileRules01[m][n];
                }
            }
        }
        else if (i == 2)
        {
            // The table needs at least state.rows rows and state.cols columns, or the copy throws
            // ArrayIndexOutOfBoundsException.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    // Rows or columns of tileRules02 beyond the canvas size are simply not read.
                    state.grid[m][n] = GameResources.tileRules02[m][n];
                }
            }
        }
        else if (i == 3)
        {
            // state.grid is assigned before the loops run, so a failure partway through leaves the
            // uncopied cells at 0.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules03[m][n];
                }
            }
        }
        else if (i == 4)
        {
            // The chain is tested from top to bottom, so level 4 arrives here after three failed
            // comparisons.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules04[m][n];
                }
            }
        }
        else if (i == 5)
        {
            // The array size comes from the canvas, not from tileRules05 itself.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules05[m][n];
                }
            }
        }
        else if (i == 6)
        {
            // Single-digit levels use a zero-padded table name, so level 6 reads tileRules06.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules06[m][n];
                }
            }
        }
        else if (i == 7)
        {
            // Level 7 gets a fresh rows-by-cols array, then a full copy of tileRules07.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules07[m][n];
                }
            }
        }
        else if (i == 8)
        {
            // Level 8 replaces the grid with an independent copy of tileRules08.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules08[m][n];
                }
            }
        }
        else if (i == 9)
        {
            // Level 9 is the last zero-padded name; from level 10 on, the number is used as it
            // stands.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules09[m][n];
                }
            }
        }
        else if (i == 10)
        {
            // Level 10 reads tileRules10, and nothing from the previous level's grid carries over.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules10[m][n];
                }
            }
        }
        else if (i == 11)
        {
            // For level 11, the outer loop walks the rows and the inner loop walks the columns,
            // copying cell m,n to cell m,n.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules11[m][n];
                }
            }
        }
        else if (i == 12)
        {
            // Level 12 copies tileRules12 cell for cell, and no value is transformed on the way.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules12[m][n];
                }
            }
        }
        else if (i == 13)
        {
            // Level 13 allocates before copying, in the same order as every branch.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules13[m][n];
                }
            }
        }
        else if (i == 14)
        {
            // For level 14, tileRules14 must be at least as large as the canvas grid.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules14[m][n];
                }
            }
        }
        else if (i == 15)
        {
            // Level 15 is the last level on the first selection page, and it reads tileRules15.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules15[m][n];
                }
            }
        }
        else if (i == 16)
        {
            // Level 16 is the first level on the second selection page, and it copies tileRules16.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules16[m][n];
                }
            }
        }
        else if (i == 17)
        {
            // Level 17 reads tileRules17 into a new array sized from state.rows and state.cols.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules17[m][n];
                }
            }
        }
        else if (i == 18)
        {
            // For level 18, if state.rows is 0 the array is empty and no cell is copied.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules18[m][n];
                }
            }
        }
        else if (i == 19)
        {
            // Level 19 copies tileRules19, and the previous array is dropped from state.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules19[m][n];
                }
            }
        }
        else if (i == 20)
        {
            // Level 20 reads tileRules20 in row-major order.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules20[m][n];
                }
            }
        }
        else if (i == 21)
        {
            // For level 21, each cell of tileRules21 lands at the same row and column in
            // state.grid.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules21[m][n];
                }
            }
        }
        else if (i == 22)
        {
            // Level 22 copies tileRules22; the values are plain ints, so the copy shares nothing
            // with the table.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules22[m][n];
                }
            }
        }
        else if (i == 23)
        {
            // Level 23 reads tileRules23 after 22 failed comparisons above it.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules23[m][n];
                }
            }
        }
        else if (i == 24)
        {
            // Level 24 allocates a fresh grid and fills it from tileRules24.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules24[m][n];
                }
            }
        }
        else if (i == 25)
        {
            // Level 25 copies tileRules25, and any table cells past the canvas size stay unread.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules25[m][n];
                }
            }
        }
        else if (i == 26)
        {
            // Level 26 reads tileRules26 into a zero-filled array of the canvas size.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules26[m][n];
                }
            }
        }
        else if (i == 27)
        {
            // Level 27 copies tileRules27 cell by cell.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules27[m][n];
                }
            }
        }
        else if (i == 28)
        {
            // Level 28 reads tileRules28, and an undersized table would throw during this copy.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules28[m][n];
                }
            }
        }
        else if (i == 29)
        {
            // Level 29 copies tileRules29 into a brand-new array.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules29[m][n];
                }
            }
        }
        else if (i == 30)
        {
            // Level 30 is the last level on the second selection page, and it reads tileRules30.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules30[m][n];
                }
            }
        }
        else if (i == 31)
        {
            // Level 31 is the first level on the third selection page, and it reads tileRules31.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules31[m][n];
                }
            }
        }
        else if (i == 32)
        {
            // Level 32 copies tileRules32 with the same nested loops.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules32[m][n];
                }
            }
        }
        else if (i == 33)
        {
            // Level 33 reads tileRules33, and the earlier grid contents are discarded.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules33[m][n];
                }
            }
        }
        else if (i == 34)
        {
            // Level 34 fills a fresh grid from tileRules34.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules34[m][n];
                }
            }
        }
        else if (i == 35)
        {
            // Level 35 copies tileRules35 row by row.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules35[m][n];
                }
            }
        }
        else if (i == 36)
        {
            // Level 36 reads tileRules36 into a new array.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules36[m][n];
                }
            }
        }
        else if (i == 37)
        {
            // Level 37 copies tileRules37, and this class never writes to the table itself.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules37[m][n];
                }
            }
        }
        else if (i == 38)
        {
            // Level 38 fills a new grid from tileRules38.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules38[m][n];
                }
            }
        }
        else if (i == 39)
        {
            // Level 39 copies tileRules39 cell by cell.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules39[m][n];
                }
            }
        }
        else if (i == 40)
        {
            // Level 40 reads tileRules40 into a fresh array.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules40[m][n];
                }
            }
        }
        else if (i == 41)
        {
            // Level 41 copies tileRules41 in row-major order.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules41[m][n];
                }
            }
        }
        else if (i == 42)
        {
            // Level 42 fills a new grid from tileRules42.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules42[m][n];
                }
            }
        }
        else if (i == 43)
        {
            // Level 43 reads tileRules43, and the previous grid is dropped.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules43[m][n];
                }
            }
        }
        else if (i == 44)
        {
            // Level 44 copies tileRules44 with the same loops as every other branch.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules44[m][n];
                }
            }
        }
        else if (i == 45)
        {
            // Level 45 is the highest number with a branch and equals levelCount; it reads
            // tileRules45 and fills the last cell of the third selection page.
            state.grid = new int[state.rows][state.cols];
            for (int m = 0; m < state.rows; m++)
            {
                for (int n = 0; n < state.cols; n++)
                {
                    state.grid[m][n] = GameResources.tileRules45[m][n];
                }
            }
        }
    }
}
