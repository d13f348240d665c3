/*
 * Plain data holder for the outcome of one task step in a module; toString renders it as one
 * bracketed line.
 */
package result;

public class PluginResult {
	/** 模块名 */
	public String module;
	/** 模块中执行的任务点 */
	public String modulePoint;
	/** 任务信息描述 */
	public String arg;
	/** 判断是否执行成功 */
	public boolean success;
	/** 错误码 */
	public String errorCode;

	public String extra;

	/**
	 * extra is left out of the text.
	 */
	@Override
	public String toString() {
		return new StringBuilder(64)
				.append("[module:")
				.append(module)
				.append(" modulePoint:")
				.append(modulePoint)
				.append(" arg:")
				.append(arg)
				.append(" isSuccess:")
				.append(success)
				.append(" errorCode:")
				.append(errorCode)
				.append("]")
				.toString();
	}
}
