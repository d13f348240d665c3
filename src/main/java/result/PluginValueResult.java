/*
 * Plain data holder pairing a module task point with a numeric value; toString renders it as one
 * bracketed line.
 */
package result;

public class PluginValueResult {
	/** 模块名 */
	public String module;
	/** 模块中执行的任务点 */
	public String modulePoint;
	/** 任务信息描述 */
	public String arg;

	public double value;

	/**
	 * The value uses double formatting, so 2 prints as 2.0.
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
				.append(" value:")
				.append(value)
				.append("]")
				.toString();
	}
}
