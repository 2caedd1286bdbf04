package flc.ast.adapter;

import android.widget.TextView;

import com.stark.customview.turntable.Stk9CellTurnTableView;

/**
 * The eight labels of the nine-cell wheel; d(List) replaces them.
 */
public class CellAdapter extends Stk9CellTurnTableView.Adapter<String> {
    @Override
    protected void onBindCell(TextView cell, String item) {
        cell.setText(item);
    }
}
