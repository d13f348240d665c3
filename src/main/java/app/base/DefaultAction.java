package app.base;

import app.base2.ToyFragmentBase;

/**
 * fetchData does nothing, so this fragment loads no data.
 */
public class DefaultAction extends ToyFragmentBase
{
    @Override
    public void fetchData()
    {

    }

}
