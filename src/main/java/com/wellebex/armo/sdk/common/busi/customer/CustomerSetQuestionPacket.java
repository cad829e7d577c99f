/*
 * Builds request 52402 by inserting a question id, user name, type, level, question text, process
 * type and creation date into dataset. Every value is a string, including those in the l_ columns,
 * and no setter checks dataset for null.
 */
package com.wellebex.armo.sdk.common.busi.customer;

public class CustomerSetQuestionPacket extends CustomerCommPacket
{
	public static final int FUNCTION_ID = 52402 ;
	public CustomerSetQuestionPacket(byte[] buff)
	{
		super(buff);
        setFunctionId(FUNCTION_ID);
	}
	public CustomerSetQuestionPacket()
	{
		super(FUNCTION_ID);
	}
	public void setQstId( String qstid)
    {
        dataset.insertString("l_qst_id",qstid);
    }
	public void setUsername( String username)
    {
        dataset.insertString("vc_username",username);
    }
	public void setQtype( String qtype)
    {
        dataset.insertString("l_qtype",qtype);
    }
	public void setQlevel( String qlevel)
    {
        dataset.insertString("l_qlevel",qlevel);
    }
	public void setQuestion( String question)
    {
        dataset.insertString("vc_question",question);
    }
	public void setProcessType( String processtype)
    {
        dataset.insertString("l_processtype",processtype);
    }
	public void setCreationDate( String creationdate)
    {
        dataset.insertString("vc_creationDate",creationdate);
    }

}
