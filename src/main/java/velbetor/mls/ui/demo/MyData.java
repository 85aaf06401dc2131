/*
 * Reads a plain-text menu specification from the app's assets and turns it into MenuTreeNodes
 * objects for the demo's tree menu. readFileContent yields one trimmed string per meaningful line.
 * TreeNodesParser.getTreeNodes takes such a list and splits each string on colons into the node's
 * fields. While parsing, it also reads the static menuId_icon table by position, so row i supplies
 * both icons for line i and the order of lines in the spec must match the order of rows there. The
 * class also holds fixed drawable tables for product pages and page-scroll indicators.
 */
package velbetor.mls.ui.demo;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so no instance state is kept between calls.
 */
public class MyData {
	/**
	 * Resolved relative to the assets folder by AssetManager.open, so the file must be packaged
	 * under assets/res/ rather than as an Android resource.
	 */
	public static final String filepath="res/velbetor_mls_spec.txt";
	public static final int HOLDER_OPEN=0;
	public static final int HOLDER_CLOSE=1;
	/**
	 * Column indexes into each two-element row of menuId_icon: column 0 goes to setImageNo and
	 * column 1 to setImageNo1.
	 */
	public static final int MENU_ICON=0;
	public static final int MENU_LIGHT_ICON=1;
	/** 读取包含树形目录结构信息的文件，并返回结果集合
	 * @param context 用于访问assets的上下文
	 * @return 树形目录结构信息的字符串集合
	 */
	public static ArrayList<String> readFileContent(Context context) {
		// Collected lines; this list is returned even when reading fails, so callers get an empty
		// or partial list instead of an exception.
		ArrayList<String> filecontent = new ArrayList<String>();
		InputStream is = null;
		InputStreamReader isr = null;
		// One buffer is reused for the current line and cleared before each new line rather than
		// reallocated.
		StringBuffer str_buf = new StringBuffer();
		// Last character read; it starts at 0 so the outer loop runs at least once, and it becomes
		// -1 once the stream is exhausted.
		int ch = 0;

		// Any IOException, including a missing asset, ends reading silently; lines gathered before
		// it are kept.
		try {
				//开始读文件
				is = context.getAssets().open(MyData.filepath);
				// Decodes the bytes as UTF-8 so multi-byte characters in titles come out as single
				// chars.
				isr = new InputStreamReader(is, "UTF-8");

				// Each pass reads one line, and the end-of-stream check sits at the top so the
				// final line, which has no trailing newline, is still processed before the loop
				// stops. Example: for "a\nb" the first pass adds "a", the second reads "b", hits
				// -1 and adds "b", and the third pass breaks.
				while (true) {
					if (ch == -1)
						break;
					str_buf.delete(0,str_buf.length());
					// Reads one char at a time until a line feed (10) or the end of the stream;
					// the line feed itself is not kept.
					while ((ch = isr.read()) != -1) {// 读一行
						if (ch != 10) {
							str_buf.append((char) ch);
						} else {
							break;
						}
					}
					// trim also strips a trailing carriage return, so files with CRLF line endings
					// give the same strings as files with LF endings.
					String line_data = str_buf.toString().trim();
					// 跳过空行和以#开头的注释行
					if (line_data.length()==0||line_data.startsWith("#")) {
						// Skipping can also happen on the last line; the next pass then sees ch ==
						// -1 and exits.
						continue;
					}
					filecontent.add(line_data);
				}
		} catch (IOException ex) {
		} finally {
			// Errors while closing are ignored too; the stream and its reader are each closed only
			// if they were opened.
			try {
				if (is != null) {
					is.close();
				}
				if (isr != null) {
					isr.close();
				}
			} catch (IOException exnt) {
			}
		}

		// Never null: an empty list means the file was missing, unreadable, or held only blank and
		// # lines.
		return filecontent;
	}

	/**
	 * 将解析目录信息文件得到的信息，封装到树节点信息实体中去
	 * 
	 */
	public static class TreeNodesParser {
		/**
		 * Equals the number of colon-separated fields each spec line must supply, read at indexes
		 * 0 through 7 in getTreeNodes.
		 */
		private static final int TREE_NODE_ATTRIBUTE_NUM=8;//每个目录结点包含的属性数
		/** 将表示树形目录结构节点信息的字符串列表进行分析，按照各属性的顺序分离出来，填入树形目录节点实体中
		 * @param line_data 表示树形目录结构节点信息的字符串列表
		 * @return 封装到树节点实体中的树形结构列表
		 */
		public static List<MenuTreeNodes> getTreeNodes(List<String> line_data){
			List<MenuTreeNodes> treeNodes=null;
			// A null input yields null rather than an empty list, so callers must check for both.
			if (line_data == null){
				return treeNodes;
			}
			treeNodes = new ArrayList<MenuTreeNodes>();
			// Position i selects both the line and the icon row, so the list index, not the node
			// id, decides which icons a node gets.
			for (int i = 0; i < line_data.size(); i++) {
				
				if (treeNodes == null) {
					treeNodes = new ArrayList<MenuTreeNodes>();
				}

				// Fields are taken by position. A line with fewer than eight fields throws
				// ArrayIndexOutOfBoundsException, and split drops trailing empty strings, so an
				// empty last field also throws. A colon inside a title shifts every later field.
				// Example: "3:2:Alerts:false:false:true:1:12" gives id "3", level 2, title
				// "Alerts", fold false, hasChild false, hasParent true, parentId "1" and productId
				// "12".
				String[] info = line_data.get(i).split(":");// 得到该行的各个字段
				
				MenuTreeNodes node=new MenuTreeNodes();
				node.setId(info[0]);
				// Integer.valueOf throws NumberFormatException on a non-numeric level, and it is
				// not caught here.
				node.setLevel(Integer.valueOf(info[1]));
				node.setTitle(info[2]);
				// Boolean.valueOf gives true only for "true" in any letter case; any other text,
				// such as "1" or "yes", becomes false.
				node.setFold(Boolean.valueOf(info[3]));
				node.setHasChild(Boolean.valueOf(info[4]));
				node.setHasParent(Boolean.valueOf(info[5]));
				node.setParentId(info[6]);
				// Throws ArrayIndexOutOfBoundsException when the spec has more lines than
				// menuId_icon has rows.
				node.setImageNo(menuId_icon[i][MENU_ICON]);
				node.setImageNo1(menuId_icon[i][MENU_LIGHT_ICON]);
				// productId is the eighth field; it is read after the icons but does not depend on
				// them.
				node.setProductId(info[7]);
				

				// Nodes keep the file's line order; no tree linking happens here, and parentId is
				// only stored.
				treeNodes.add(node);
			}
			// One node is produced per input line, so an empty input list gives an empty, non-null
			// list.
			return treeNodes;
		}
		
	}
	//记录menuId号与相应的resId
	public static int[][] menuId_icon = { 
		{R.drawable.system1, R.drawable.system2}, 
		{R.drawable.system_third1_1, R.drawable.system_third1_2}, 
		{R.drawable.system_third2_1, R.drawable.system_third2_2}, 
		{R.drawable.system_third3_1, R.drawable.system_third3_2}, 
		
		{R.drawable.m_management1, R.drawable.m_management2}, 
		{R.drawable.m_management_snd1_1, R.drawable.m_management_snd1_2}, 
		{R.drawable.m_management_third1_1, R.drawable.m_management_third1_2}, 
		{R.drawable.m_management_third2_1, R.drawable.m_management_third2_2}, 
		{R.drawable.m_management_third3_1, R.drawable.m_management_third3_2}, 
		{R.drawable.m_management_third4_1, R.drawable.m_management_third4_2}, 
		{R.drawable.m_management_third5_1, R.drawable.m_management_third5_2}, 
		
		{R.drawable.m_management_snd2_1, R.drawable.m_management_snd2_2}, 
		{R.drawable.m_management_third1_1, R.drawable.m_management_third1_2}, 
		{R.drawable.m_management_third6_1, R.drawable.m_management_third6_2}, 
		{R.drawable.m_management_third7_1, R.drawable.m_management_third7_2}, 
		
		{R.drawable.m_management_snd3_1, R.drawable.m_management_snd3_2}, 
		{R.drawable.m_management_third8_1, R.drawable.m_management_third8_2}, 
		
		{R.drawable.m_management_third7_1, R.drawable.m_management_third7_2}, 
		
		{R.drawable.m_management_snd4_1, R.drawable.m_management_snd4_2}, 
		{R.drawable.m_management_third9_1, R.drawable.m_management_third9_2}, 
		
		{R.drawable.m_management_snd5_1, R.drawable.m_management_snd5_2}, 
		{R.drawable.m_management_third10_1, R.drawable.m_management_third10_2}, 
		{R.drawable.m_management_third11_1, R.drawable.m_management_third11_2}, 
		{R.drawable.m_management_third12_1, R.drawable.m_management_third12_2}, 

		
		{R.drawable.m_security1, R.drawable.m_security2}, 
		{R.drawable.m_security_snd1_1, R.drawable.m_security_snd1_2}, 
		{R.drawable.m_security_third1_1, R.drawable.m_security_third1_2}, 
		{R.drawable.m_security_third2_1, R.drawable.m_security_third2_2}, 
		{R.drawable.m_security_snd2_1, R.drawable.m_security_snd2_2}, 
		{R.drawable.m_security_third1_1, R.drawable.m_security_third1_2}, 
		{R.drawable.m_security_third3_1, R.drawable.m_security_third3_2}, 
		{R.drawable.m_security_third4_1, R.drawable.m_security_third4_2}, 
		{R.drawable.m_security_third5_1, R.drawable.m_security_third5_2}, 
		{R.drawable.m_security_third6_1, R.drawable.m_security_third6_2}, 
		{R.drawable.m_security_third7_1, R.drawable.m_security_third7_2}, 
		{R.drawable.m_security_third8_1, R.drawable.m_security_third8_2}, 
		{R.drawable.m_security_snd3_1, R.drawable.m_security_snd3_2}, 
		{R.drawable.m_security_third1_1, R.drawable.m_security_third1_2}, 
		{R.drawable.m_security_snd4_1, R.drawable.m_security_snd4_2}, 
		{R.drawable.m_security_third1_1, R.drawable.m_security_third1_2}, 
		{R.drawable.m_security_third9_1, R.drawable.m_security_third9_2}, 
		{R.drawable.m_security_third10_1, R.drawable.m_security_third10_2}, 
		
		
		{R.drawable.m_archiving1, R.drawable.m_archiving2}, 
		{R.drawable.m_archiving_third1_1, R.drawable.m_archiving_third1_2}, 
		{R.drawable.m_archiving_third2_1, R.drawable.m_archiving_third2_2}, 
		
		{R.drawable.push_mail1, R.drawable.push_mail2}, 
		{R.drawable.push_mail_third1_1, R.drawable.push_mail_third1_2}, 
		
		{R.drawable.epaper1, R.drawable.epaper2}, 
		{R.drawable.epaper_third1_1, R.drawable.epaper_third1_2}, 
		{R.drawable.epaper_third2_1, R.drawable.epaper_third2_2}, 
		{R.drawable.epaper_third3_1, R.drawable.epaper_third3_2}, 
		
		{R.drawable.remote_backup1, R.drawable.remote_backup2}, 
		{R.drawable.remote_backup_third1_1, R.drawable.remote_backup_third1_2}, 
		{R.drawable.remote_backup_third2_1, R.drawable.remote_backup_third2_2}, 
		{R.drawable.remote_backup_third3_1, R.drawable.remote_backup_third3_2}, 
		
		{R.drawable.high_availability1, R.drawable.high_availability2}, 
		{R.drawable.high_availability_third1_1, R.drawable.high_availability_third1_2}, 
		
		{R.drawable.certificates1, R.drawable.certificates2}, 
		{R.drawable.certificates_third1_1, R.drawable.certificates_third1_2}, 
		{R.drawable.certificates_third2_1, R.drawable.certificates_third2_2}, 
		{R.drawable.certificates_third3_1, R.drawable.certificates_third3_2}, 
		
		{R.drawable.dns_settings1, R.drawable.dns_settings2}, 
		{R.drawable.dns_settings_third1_1, R.drawable.dns_settings_third1_2}, 
		
		{R.drawable.monitoring1, R.drawable.monitoring2}, 
		{R.drawable.monitoring_third1_1, R.drawable.monitoring_third1_2}, 
		{R.drawable.monitoring_third2_1, R.drawable.monitoring_third2_2}, 
		{R.drawable.monitoring_third3_1, R.drawable.monitoring_third3_2} };
	
	//产品页图标
	public static final int[][] Product_Icons = {
			{R.drawable.index},
	
			{R.drawable.aa1_admin_1, R.drawable.aa2_admin_2, R.drawable.aa3_admin_3},
			{R.drawable.ab1_settings_1},
			{R.drawable.ac1_storage_device_1},
			
			{R.drawable.ba1_configuration_settings_1}, 
			{R.drawable.bb1_configuration_web_mail_logo_1}, 
			
			{R.drawable.bc1_configuration_multiple_domains_1,R.drawable.bc2_configuration_multiple_domains_2,
				R.drawable.bc3_configuration_multiple_domains_3,R.drawable.bc4_configuration_multiple_domains_4}, 
			{R.drawable.bd1_configuration_melay_1, R.drawable.bd2_configuration_melay_2, R.drawable.bd3_configuration_melay_3}, 
			{R.drawable.be1_configuration_routing_1, R.drawable.be2_configuration_routing_2, R.drawable.be3_configuration_routing_3}, 
			
			{R.drawable.bf1_account_management_settings_1}, 
			{R.drawable.bg1_account_management_individual_1, R.drawable.bg2_account_management_individual_2}, 
			{R.drawable.bh1_account_management_group_1, R.drawable.bh2_account_management_group_2, R.drawable.bh3_account_management_group_3}, 
			{R.drawable.bi1_address_book_shared_1,R.drawable.bi2_address_book_shared_2,R.drawable.bi3_address_book_shared_3}, 
			{R.drawable.bj1_address_book_group_1, R.drawable.bj2_address_book_group_2, R.drawable.bj3_address_book_group_3}, 
			
			{R.drawable.bk1_queue_unsent_mail_1}, 
			{R.drawable.bl1_connection_track_outbound_smtp_1, R.drawable.bl2_connection_track_outbound_smtp_2}, 
			{R.drawable.bm1_connection_track_inbound_smtp_1, R.drawable.bm2_connection_track_inbound_smtp_2}, 
			{R.drawable.bn1_connection_track_inbound_pop3_imap_1, R.drawable.bn2_connection_track_inbound_pop3_imap_2}, 
			
			{R.drawable.ca1_configuration_1}, 
			{R.drawable.cb1_configuration_mail_notice_1}, 
			{R.drawable.cc1_anti_spam_settings_1}, 
			{R.drawable.cd1_anti_spam_personal_rule_1, R.drawable.cd2_anti_spam_personal_rule_2}, 
			{R.drawable.ce1_anti_spam_global_rule_1, R.drawable.ce2_anti_spam_global_rule_2, R.drawable.ce3_anti_spam_global_rule_3}, 
			{R.drawable.cf1_anti_spam_whitelist_1, R.drawable.cf2_anti_spam_whitelist_2, R.drawable.cf3_anti_spam_whitelist_3}, 
			{R.drawable.cg1_anti_spam_blacklist_1, R.drawable.cg2_anti_spam_blacklist_2, R.drawable.cg3_anti_spam_blacklist_3}, 
			{R.drawable.ch1_anti_spam_auto_whitelist_1, R.drawable.ch2_anti_spam_auto_whitelist_2}, 
			{R.drawable.ci1_anti_spam_training_1}, 
			{R.drawable.cj1_anti_virus_settings_1}, 
			{R.drawable.cl1_mail_reports_log_1}, 
			{R.drawable.cm1_mail_reports_statistics_1}, 
			{R.drawable.cn1_mail_reports_settings_1}, 
			
			{R.drawable.da1_auditing_1, R.drawable.da2_auditing_2, R.drawable.da3_auditing_3}, 
			{R.drawable.db1_archiving_1, R.drawable.db2_archiving_2}, 
			
			{R.drawable.ea1_push_mail_1, R.drawable.ea2_push_mail_2, R.drawable.ea3_push_mail_3, R.drawable.ea4_push_mail_4}, 
			
			{R.drawable.fa1_subscriber_1, R.drawable.fa2_subscriber_2, R.drawable.fa3_subscriber_3}, 
			{R.drawable.fb1_subscriber_group_1, R.drawable.fb2_subscriber_group_2, R.drawable.fb3_subscriber_group_3}, 
			{R.drawable.fc1_scheduled_sending_1, R.drawable.fc2_scheduled_sending_2, R.drawable.fc3_scheduled_sending_3}, 
			
			{R.drawable.ga1_backup_settings_1}, 
			{R.drawable.gb1_browse_settings_1}, 
			{R.drawable.gc1_browse_mail_1, R.drawable.gc2_browse_mail_2}, 
			
			{R.drawable.ha1_settings_1}, 
			
			{R.drawable.ia1_local_ca_1, R.drawable.ia2_local_ca_2, R.drawable.ia3_local_ca_3}, 
			{R.drawable.ib1_remote_ca_1, R.drawable.ib2_remote_ca_2, R.drawable.ib3_remote_ca_3}, 
			{R.drawable.ic1_local_certificates_1, R.drawable.ic2_local_certificates_2, R.drawable.ic3_local_certificates_3, R.drawable.ic4_local_certificates_4, R.drawable.ic5_local_certificates_5}, 
			{R.drawable.ja1_settings_1, R.drawable.ja2_settings_2, R.drawable.ja3_settings_3, R.drawable.ja4_settings_4}, 
			{R.drawable.ka1_system_info_1}, 
			{R.drawable.kb1_email_threshold_1}, 
			{R.drawable.kc1_event_log_1, R.drawable.kc2_event_log_2}};
	//滚动页图标
	public static final int[][] Scroll_Icons = {
			{R.drawable.transparent},
	
			{R.drawable.pagescroll2_1, R.drawable.pagescroll2_2},
			{R.drawable.pagescroll3_1, R.drawable.pagescroll3_2, R.drawable.pagescroll3_3},
			{R.drawable.pagescroll4_1, R.drawable.pagescroll4_2, R.drawable.pagescroll4_3, R.drawable.pagescroll4_4},
			{R.drawable.pagescroll5_1, R.drawable.pagescroll5_2, R.drawable.pagescroll5_3, R.drawable.pagescroll5_4, R.drawable.pagescroll5_5}};

}
