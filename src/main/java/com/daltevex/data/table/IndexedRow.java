/*
 * Records one row's values for the chosen columns when built and uses that snapshot as its
 * identity: equals and hashCode look only at the stored values, not at the model or the row index.
 * getValueAt still reads live from the model by column index, and compareTo orders rows by model
 * hash and then by row index, as DirectRow does.
 */
package com.daltevex.data.table;

import java.util.Arrays;
import java.util.Objects;

import javax.swing.table.TableModel;

public class IndexedRow implements Row {

  private final Object[] values;
  private final TableModel tableModel;
  private final int row;

  /**
   * Each value is read through its Column, which uses that column's own model, so a column from
   * another model is read at the same row index; with no columns, the snapshot is empty.
   */
  protected IndexedRow(TableModel tableModel, int row, Column ... columns) {
    values = new Object[columns.length];
    for (int i = 0; i < columns.length; i++) {
      Column column = columns[i];
      values[i] = column.getValueAt(row);
    }
    this.tableModel = tableModel;
    this.row = row;
  }

  @Override
  public boolean isValid() {
    return row >= 0;
  }

  @Override
  public Object getValueAt(int column) {
    return tableModel.getValueAt(row, column);
  }

  @Override
  public TableModel getTableModel() {
    return tableModel;
  }

  @Override
  public int getRow() {
    return row;
  }

  @Override
  public int compareTo(Object o) {
    // Accepts any Row, so an IndexedRow can also be compared with a DirectRow.
    Row other = (Row) o;
    if (tableModel != null && !tableModel.equals(other.getTableModel())) {
      // As in DirectRow, rows of different models are ordered by the hashes of their models.
      if (tableModel.hashCode() < Objects.hashCode(other.getTableModel())) {
        return -1;
      } else if (tableModel.hashCode() == Objects.hashCode(other.getTableModel())) {
        return 0;
      } else {
        return 1;
      }
    } else {
      if (row < other.getRow()) {
        return -1;
      } else if (row == other.getRow()) {
        return 0;
      } else {
        return 1;
      }
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Two snapshots holding the same values in the same order are equal even when they come from
    // different rows or models.
    if (!(o instanceof IndexedRow)) return false;

    IndexedRow that = (IndexedRow) o;

    if (!Arrays.equals(values, that.values)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(values);
  }

}
