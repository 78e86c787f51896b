/*
 * Event type with no fields or behaviour; the class alone carries the meaning.
 */
package www.wodewifi.cn.ui.event;

public class GuideEvent {
}
