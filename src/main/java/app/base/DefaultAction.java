/*
 * Concrete LazyFragment whose fetchData hook does nothing, so no data loads.
 */
package app.base;

import app.base2.LazyFragment;

public class DefaultAction extends LazyFragment
{
    @Override
    public void fetchData()
    {

    }

}
