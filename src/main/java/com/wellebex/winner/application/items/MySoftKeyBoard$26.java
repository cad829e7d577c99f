/*
 * Handles the clear button: it shows clearLayout, empties searchInput and the result list, drops
 * the selected item and hides the hint.
 */
package com.wellebex.winner.application.items;

import android.view.View;

import com.wellebex.winner.R;

class MySoftKeyBoard$26
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoard$26(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    if (view.getId() == R.id.clear_button)
    {
      // Views other than clear_button are ignored.
      this.board.clearLayout.setVisibility(0);
      if (this.board.searchInput != null)
      {
        this.board.searchInput.setText("");
        this.board.resultList.setAdapter(null);
      }
      this.board.clearLayout.setVisibility(0);
      // Runs even when searchInput is null, so the list is emptied in either case.
      this.board.resultList.setAdapter(null);
      this.board.selectedItem = null;
      if (this.board.hintView != null)
        this.board.hintView.setVisibility(8);
      // When keepOpen is false, the board's state is reset as well.
      if (!this.board.keepOpen)
        this.board.resetState();
    }
  }
}
