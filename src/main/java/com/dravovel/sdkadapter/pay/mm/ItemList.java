/*
 * Holds a fixed catalogue of fifteen pay items keyed by their custom id string, built lazily the
 * first time either public lookup runs. Both queryItemInfo and getAvaliableItems check for a null
 * map and call initItemList first, so callers need no separate setup step.
 */
package com.dravovel.sdkadapter.pay.mm;

import com.dravovel.sdkadapter.SDKPayItemInfo;

import java.util.HashMap;
import java.util.Map;

public class ItemList
{
	/**
	 * Null until the first lookup; filled once there and not replaced afterwards.
	 */
	private static Map< String, SDKPayItemInfo > _itemList;
	/**
	 * 查询计费点信息
	 * @param itemId 自定义id
	 * @return 该计费点的SDKPayItemInfo，不存在时为null
	 */
	public static SDKPayItemInfo queryItemInfo(String itemId)
	{
		if (_itemList == null)
			ItemList.initItemList();
		// An id with no entry, such as "16", returns null, which callers must treat as an unknown
		// item.
		return _itemList.get(itemId);
	}
	
	private static void initItemList()
	{
		// Each key equals the first constructor argument of its entry, so looking up "14" returns
		// the entry whose own id is "14".
		_itemList = new HashMap< String, SDKPayItemInfo >();
		_itemList.put("14", new SDKPayItemInfo("14","复活","30000900653201", 4));
		_itemList.put("5", new SDKPayItemInfo("5","获取全部","30000900653202", 4));
		_itemList.put("13", new SDKPayItemInfo("13","技能购买","30000900653203", 2));
		_itemList.put("8", new SDKPayItemInfo("8","挑战者解锁","30000900653204", 4));
		_itemList.put("9", new SDKPayItemInfo("9","终结者解锁","30000900653205", 10));
		_itemList.put("1", new SDKPayItemInfo("1","金币4万礼包","30000900653206", 4));
		_itemList.put("2", new SDKPayItemInfo("2","金币7万礼包","30000900653207", 6));
		_itemList.put("3", new SDKPayItemInfo("3","商城礼包","30000900653208", 12));
		_itemList.put("4", new SDKPayItemInfo("4","幸运礼包","30000900653209", 8));
		_itemList.put("6", new SDKPayItemInfo("6","超级大礼包","30000900653210", 10));
		_itemList.put("10", new SDKPayItemInfo("10","武器升级","30000900653211", 4));
		_itemList.put("12", new SDKPayItemInfo("12","智能升级","30000900653212", 12));
		_itemList.put("7", new SDKPayItemInfo("7","新手礼包","30000900653213", 2));
		_itemList.put("11", new SDKPayItemInfo("11","技能礼包","30000900653214", 6));
		_itemList.put("15", new SDKPayItemInfo("15","任性礼包","30000900653215", 20));
	}
	
	public static SDKPayItemInfo[] getAvaliableItems()
	{
		if (_itemList == null)
			ItemList.initItemList();
		
		// Element order follows HashMap iteration, not id or insertion order, so callers must not
		// rely on the array's order.
		return _itemList.values().toArray(new SDKPayItemInfo[_itemList.values().size()]);
	}
}
