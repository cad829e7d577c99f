package com.wellebex.privateplacement.beans;


/**
 * Answer of the server call of the same name, read by Gson: the same fields as {@link CrmSearchCurrentNode}.
 */
public class CrmSubmitNode extends CrmSearchCurrentNode {
}
