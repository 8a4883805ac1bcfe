// Stand-in for BeeCloud's request parameters (cn.beecloud.entity.BCReqParams): only the payment channels this app uses.
package cn.beecloud.entity;

public class BCReqParams {

    public enum BCChannelTypes {
        WX_APP,
        ALI_APP
    }
}
