package unnamed;

/**
 * 激活结果枚举
 * 表示激活操作的不同结果和错误状态
 */
public enum ActivationResult {
    /**
     * 激活成功
     */
    SUCCESS,
    
    /**
     * 已经激活过，重复激活失败
     */
    FAIL_ALREADYACTIVATED,
    
    /**
     * ragnarok服务器离线，无法完成激活
     */
    FAIL_RAGNAROK_SERVER_OFFLINE,
    
    /**
     * 其他错误导致的激活失败
     */
    FAIL_OTHER,
    
    /**
     * 数据格式错误导致的激活失败
     */
    FAIL_MALFORMED_DATA,
    
    /**
     * 指定的产品不存在导致的激活失败
     */
    FAIL_NO_SUCH_PRODUCT
}
