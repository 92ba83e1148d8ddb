/*
 * Names one column of a Swing TableModel by index, optionally with a display name that replaces
 * the model's own column name. The name, type and cell values are read from the model on each
 * call, so they follow later changes to the model.
 */
package com.daltevex.data.table;

import javax.swing.table.TableModel;

public class Column {

  private final TableModel tableModel;
  private final int column;
  private final String name;

  /**
   * Copies the model and index of an existing column and attaches a new name; equals and hashCode
   * ignore the name, so the copy equals the original.
   */
  public Column(Column column, String name) {
    this.tableModel = column.getTableModel();
    this.column = column.getColumn();
    this.name = name;
  }

  public Column(TableModel tableModel, int column) {
    this.tableModel = tableModel;
    this.column = column;
    this.name = null;
  }

  /**
   * Only checks that the index is not negative, not that it is below the model's column count.
   */
  public boolean isValid() {
    return column >= 0;
  }

  public String getName() {
    if (name != null) {
      return name;
    }
    return getTableModel().getColumnName(getColumn());
  }

  public Class getType() {
    return getTableModel().getColumnClass(getColumn());
  }

  public Object getValueAt(int row) {
    return tableModel.getValueAt(row, column);
  }

  public TableModel getTableModel() {
    return tableModel;
  }

  public int getColumn() {
    return column;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Column column1 = (Column) o;

    if (column != column1.column) return false;
    if (tableModel != null ? !tableModel.equals(column1.tableModel) : column1.tableModel != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = tableModel != null ? tableModel.hashCode() : 0;
    result = 31 * result + column;
    return result;
  }

  @Override
  public String toString() {
    return "Column{" +
            "tableModel=" + tableModel +
            ", column=" + column +
            '}';
  }

}
