// Stand-in for QMUI's arch activity base (com.qmuiteam.qmui.arch), which no registry serves.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public abstract class b extends AppCompatActivity {
}
