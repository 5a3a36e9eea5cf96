/*
 * Empty marker posted through EventBus to tell AdActivity and AdFragment subscribers that a
 * full-screen ad flow is over.
 */
package pelsaren.review.generator.ad;

/**
 * 广告关闭消息事件
 */
public class AdCloseEvent {
    public AdCloseEvent() {
    }
}
