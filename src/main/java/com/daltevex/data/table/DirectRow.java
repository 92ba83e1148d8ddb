/*
 * Refers to one row of a TableModel by index and reads every value from the model on each call,
 * keeping no copy. Two rows are equal when they share the model and the index, and compareTo
 * orders rows by model hash and then by index.
 */
package com.daltevex.data.table;

import java.util.Objects;

import javax.swing.table.TableModel;

public class DirectRow implements Row {

  private final TableModel tableModel;
  private final int row;

  protected DirectRow(TableModel tableModel, int row) {
    this.tableModel = tableModel;
    this.row = row;
  }

  /**
   * Only checks that the index is not negative, not that it is below the model's row count.
   */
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
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    DirectRow directRow = (DirectRow) o;

    if (row != directRow.row) return false;
    if (tableModel != null ? !tableModel.equals(directRow.tableModel) : directRow.tableModel != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = tableModel != null ? tableModel.hashCode() : 0;
    result = 31 * result + row;
    return result;
  }

  @Override
  public int compareTo(Object o) {
    DirectRow other = (DirectRow) o;
    if (tableModel != null && !tableModel.equals(other.tableModel)) {
      // Rows of different models are ordered by the hashes of their models; a null model counts
      // as 0, as in hashCode.
      if (tableModel.hashCode() < Objects.hashCode(other.tableModel)) {
        return -1;
      } else if (tableModel.hashCode() == Objects.hashCode(other.tableModel)) {
        return 0;
      } else {
        return 1;
      }
    } else {
      if (row < other.row) {
        return -1;
      } else if (row == other.row) {
        return 0;
      } else {
        return 1;
      }
    }
  }

  @Override
  public String toString() {
    return "Row{" +
            "tableModel=" + tableModel +
            ", row=" + row +
            '}';
  }

}
