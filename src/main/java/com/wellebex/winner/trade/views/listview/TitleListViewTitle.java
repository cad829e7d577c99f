/*
 * Holds the header texts for a TitleListView; getTextN returns the nth text, or null when fewer
 * were given.
 */
package com.wellebex.winner.trade.views.listview;

/**
 * 
 * 表示带有标题行，且按交易日期分组，添加了Item展开\收折功能的ListViewAdapter中的标题行
 * 
 */
public class TitleListViewTitle {
	private String[] texts;
	
	/**
	 * Copies only the first eight texts, but the array has one slot per argument, so ten texts
	 * give getCount 10 with the last two slots null. A null array argument makes texts.length
	 * throw.
	 */
	public TitleListViewTitle(String... texts) {
		this.texts = new String[texts.length];
		if (texts.length > 0) {
			this.texts[0] = texts[0];
		}
		if (texts.length > 1) {
			this.texts[1] = texts[1];
		}
		if (texts.length > 2) {
			this.texts[2] = texts[2];
		}
		if (texts.length > 3) {
			this.texts[3] = texts[3];
		}
        if (texts.length > 4) {
            this.texts[4] = texts[4];
        }
        if (texts.length > 5) {
            this.texts[5] = texts[5];
        }
        if (texts.length > 6) {
            this.texts[6] = texts[6];
        }
        if (texts.length > 7) {
            this.texts[7] = texts[7];
        }
	}
	
	public String getText1() {
		return texts.length > 0 ? texts[0] : null;
	}
	
	public String getText2() {
		return texts.length > 1 ? texts[1] : null;
	}
	
	public String getText3() {
		return texts.length > 2 ? texts[2] : null;
	}
	
	public String getText4() {
		return texts.length > 3 ? texts[3] : null;
	}
    
    public String getText5() {
        return texts.length > 4 ? texts[4] : null;
    }
    
    public String getText6() {
        return texts.length > 5 ? texts[5] : null;
    }
    
    public String getText7() {
        return texts.length > 6 ? texts[6] : null;
    }
    
    public String getText8() {
        return texts.length > 7 ? texts[7] : null;
    }

	/**
	 * Counts every slot, including null ones past the eighth.
	 */
	public int getCount() {
		return texts != null ? texts.length : 0;
	}
}
