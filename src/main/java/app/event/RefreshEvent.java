package app.event;

/**
 * 刷新通知事件
 */
public class RefreshEvent
{
}
